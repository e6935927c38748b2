/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.galvatra.mliao.hotfix;

public class HotFixUrl {
}
