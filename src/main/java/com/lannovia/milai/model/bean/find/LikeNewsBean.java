package com.lannovia.milai.model.bean.find;

/**
 * No screen reads its rows yet, so it has no fields and any response parsed into it keeps nothing.
 */
public class LikeNewsBean {
}
