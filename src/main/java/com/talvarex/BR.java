/*
 * Holds seven fixed integer identifiers, distinct values 0 through 6, read statically by name.
 */
package com.talvarex;

public class BR {
  /**
   * Zero, lower than every other identifier here.
   */
  public static final int _all = 0;

  public static final int dashboardDto = 2;

  public static final int drawerItemsModel = 4;

  public static final int item = 3;

  public static final int lisItem = 6;

  public static final int listItem = 1;

  public static final int subdua = 5;
}
