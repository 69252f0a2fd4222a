/*
 * Base class for overlay effects that attach themselves to a given parent group on show and detach
 * on exit. A showing flag guards both calls, so repeated calls do nothing. dismiss hides the
 * effect without detaching it, and getParent returns the stored group even before the effect is
 * attached.
 */
package com.fenvonix.zuma.game.entity.showEf;

import com.kk.entity.group.EntityGroup;
import com.fenvonix.zuma.basic.PackerGroup;

public abstract class ShowEf extends PackerGroup {

	private EntityGroup mParent;
	private boolean mShowing = false;
	
	public ShowEf(float pX, float pY, float pWidth, float pHeight,EntityGroup pParent) {
		super(pX, pY, pWidth, pHeight, pParent.getScene());
		mParent = pParent;
	}
	
	public ShowEf(EntityGroup pParent) {
		super(pParent.getScene());
		mParent = pParent;
	}
	
	public void show(){
		if(!mShowing){
			mShowing = true;
			// If the effect is already attached, for example after dismiss, it is made visible
			// again rather than attached a second time.
			if(hasParent()){
				setVisible(true);
			}else{
				mParent.attachChild(this);
			}
		}
	}
	
	public void dismiss(){
		if(mShowing){
			setVisible(false);
			mShowing = false;
		}
	}
	
	public void exit(){
		if(mShowing){
			mParent.detachChild(this);
			mShowing = false;
		}
	}
	
    public boolean isShowing() {
		return mShowing;
	}
    
    @Override
    public EntityGroup getParent(){
    	return mParent;
    }

}
