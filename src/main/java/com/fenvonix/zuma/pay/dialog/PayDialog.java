package com.fenvonix.zuma.pay.dialog;

import com.kk.entity.group.EntityGroup;
import com.fenvonix.zuma.basic.DialogGroup;
import com.fenvonix.zuma.pay.Vo_Pay;

/**
 * The base of the pay dialogs: a dialog for one pay point.
 */
public class PayDialog extends DialogGroup {
	protected Vo_Pay mVo_Pay;

	public PayDialog(EntityGroup pParent, Vo_Pay pVo_Pay) {
		super(pParent);
		mVo_Pay = pVo_Pay;
	}
}
