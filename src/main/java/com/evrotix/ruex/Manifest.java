/*
 * Holds one custom permission name as a string constant.
 */
package com.evrotix.ruex;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.evrotix.ruex.permission.JPUSH_MESSAGE";
  }
}
