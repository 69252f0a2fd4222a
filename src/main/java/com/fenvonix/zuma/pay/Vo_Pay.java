package com.fenvonix.zuma.pay;

/**
 * A pay point: its product id and its price from the pay-code table.
 */
public class Vo_Pay {
	private final String mProductId;
	private final String mPrice;

	public Vo_Pay(String pProductId, String pPrice) {
		mProductId = pProductId;
		mPrice = pPrice;
	}

	public String getProductId() {
		return mProductId;
	}

	public String getPrice() {
		return mPrice;
	}
}
