/*
 * Empty ball value class with no fields or methods.
 */
package com.fenvonix.zuma.vo;

public class Vo_Ball {
}
