/*
 * Declares an empty class with no fields or methods.
 */
package com.galvatra.mliao.model.sql;

public class CamousflagePswSql {
}
