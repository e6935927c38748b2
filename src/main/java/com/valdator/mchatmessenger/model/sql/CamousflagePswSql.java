/*
 * Declares a class with no fields or methods.
 */
package com.valdator.mchatmessenger.model.sql;

public class CamousflagePswSql {
}
