/*
 * Declares an empty type with no fields or methods, so instances hold no data.
 */
package com.lannovia.milai.model.bean.mine;

public class ObtainBankBean {
}
