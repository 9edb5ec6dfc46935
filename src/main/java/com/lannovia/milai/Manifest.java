/*
 * Holds the app's custom push-message permission name as a constant.
 */
package com.lannovia.milai;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lannovia.milai.permission.JPUSH_MESSAGE";
  }
}
