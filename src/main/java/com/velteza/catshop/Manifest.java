/*
 * Holds the custom permission name strings declared for this application, each starting with the
 * application ID so the names stay distinct per package.
 */
package com.velteza.catshop;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Constants only, so code that references them compiles against these exact string values.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velteza.catshop.sccard.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.velteza.catshop.sccard.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.velteza.catshop.sccard.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.velteza.catshop.sccard.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.velteza.catshop.sccard.permission.PUSH_WRITE_PROVIDER";
  }
}
