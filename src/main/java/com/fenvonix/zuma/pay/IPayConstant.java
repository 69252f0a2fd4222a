package com.fenvonix.zuma.pay;

/** Marks the pay SDK wrapper. */
public interface IPayConstant {
}
