/*
 * Declares an empty type with no fields or methods.
 */
package com.sellerio.lc.maiwang.bean;

public class DynamicTypeBean {
}
