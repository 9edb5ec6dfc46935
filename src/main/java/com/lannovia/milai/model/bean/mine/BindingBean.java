/*
 * Declares an empty type with no fields or methods, so instances carry no data.
 */
package com.lannovia.milai.model.bean.mine;

public class BindingBean {
}
