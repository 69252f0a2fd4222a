/*
 * A single track ball drawn as a group: an animated ball sprite plus two explosion effects that
 * start hidden or unattached. setPOS places the group at an index in the track point list
 * mapDatas, turns it to that point's heading, and steps the ball's tile frame forward or back
 * depending on which way the index moved, so rolling either way plays the frames in the matching
 * direction. explode and bombExplode detach the ball sprite and start one effect; the shared
 * listener then detaches the whole group when that effect finishes.
 */
package com.fenvonix.zuma.game.entity;

import com.kk.entity.scene.Scene;
import com.kk.entity.sprite.AnimatedSprite;
import com.kk.res.RegionRes;
import com.fenvonix.zuma.basic.PackerGroup;
import com.fenvonix.zuma.basic.PackerSprite;
import com.fenvonix.zuma.model.AnchorPoint;
import com.fenvonix.zuma.util.ConstantUtil;

import java.util.ArrayList;

public class BallSprite extends PackerGroup implements IBall {
	/**
	 * 小球背景序列影片
	 * 
	 */
	private PackerSprite ballSprite;
	/**
	 * 小球爆炸特效序列影片
	 * 
	 */
	private PackerSprite ballEf;
	/**
	 * 炸弹爆炸特效序列影片
	 * 
	 */
	private PackerSprite ballBombEf;
	private int pos;

	private int frame = 0;

	/**
	 * 小球颜色索引，对应道具球的索引值为：6彩虹球 7炸弹球
	 */
	private int colorIndex;
	/**
	 * 对应地图的点集合信息
	 */
	private ArrayList<AnchorPoint> mapDatas;

	/**
	 * 小球动画监听事件
	 */
	private AnimatedSprite.IAnimationListener ballefAnimationListener = new AnimatedSprite.IAnimationListener() {
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			detachSelf();
		}
	};

	/**
	 * 小球构造函数
	 * 
	 * @param pX
	 *            X坐标
	 * @param pY
	 *            Y坐标
	 * @param pTextureRegionName
	 *            小球背景序列影片name
	 * @param pScene
	 *            场景
	 * @param mapDatas
	 *            地图点集合信息
	 * @param colorIndex
	 *            小球颜色索引
	 */
	public BallSprite(float pX, float pY, String pTextureRegionName,  Scene pScene, ArrayList<AnchorPoint> mapDatas, int colorIndex) {
		// The group's width and height come from the texture region's size array, index 0 and
		// index 1, so the group matches the ball image.
		super(pX, pY, RegionRes.getRegionSize(pTextureRegionName)[0], RegionRes.getRegionSize(pTextureRegionName)[1], pScene);
		this.mapDatas = mapDatas;
		this.colorIndex = colorIndex;

		ballSprite = new PackerSprite(pTextureRegionName, mVertexBufferObjectManager);
		attachChild(ballSprite);

		// Red and yellow balls use the yellow burst; every other color index, rainbow and bomb
		// included, keeps the blue one.
		String ball_ef_region = "ball_blue_ef";
		if (colorIndex == ConstantUtil.BALL_COLOR_RED || colorIndex == ConstantUtil.BALL_COLOR_YELLOW) {
			ball_ef_region = "ball_yello_ef";
		}

		ballEf = new PackerSprite(ball_ef_region, mVertexBufferObjectManager);
		ballEf.setCentrePosition(ballSprite.getCentreX(), ballSprite.getCentreY());
		ballEf.setDisplay(false);
		attachChild(ballEf);
		
		// The bomb effect is centred here but only attached inside bombExplode, so it is never
		// drawn before then.
		ballBombEf = new PackerSprite("ball_bomb", mVertexBufferObjectManager);
		ballBombEf.setCentrePosition(ballSprite.getCentreX(), ballSprite.getCentreY());
		
	}

	/**
	 * 小球背景序列影片
	 */
	public void animate(long pFrameDurationEach) {
		ballSprite.animate(pFrameDurationEach);
	}

	/**
	 * 停止小球背景序列动画
	 */
	public void stopAnimation() {
		ballSprite.stopAnimation();
	}

	@Override
	public int getColorIndex() {
		return colorIndex;
	}

	@Override
	public int getPOS() {
		return pos;
	}

	@Override
	public void setPOS(int pPos) {
		// pPos must be a valid index into mapDatas, or the ArrayList get throws; the ball is
		// turned to the point's heading minus 90 degrees.
		setPosition(mapDatas.get(pPos).x, mapDatas.get(pPos).y);
		setRotation(mapDatas.get(pPos).degrees - 90);
		// The frame moves one tile per call whatever the distance: going from index 3 to 5
		// advances a single frame, and an unchanged index leaves the frame alone.
		if (pPos > pos) {
			nextFrame();
		} else if (pPos < pos) {
			prevFrame();
		}
		// pos is written last because the comparison above needs the old index.
		pos = pPos;
	}

	@Override
	public void increasePOS(int pIncreasePos) {
		// A negative step moves the ball back along the track and plays its frames in reverse
		// through setPOS.
		int tempPos = pos + pIncreasePos;
		setPOS(tempPos);
	}

	@Override
	public void explode() {
		ballSprite.detachSelf();
		ballEf.setDisplay(true);
		// The effect runs at 40 ms per frame, and when it finishes the listener detaches this
		// whole group.
		ballEf.animate(40, false, ballefAnimationListener);
	}
	
	@Override
	public void bombExplode() {
		attachChild(ballBombEf);
		ballSprite.detachSelf();
		// The bomb effect is drawn at double size and removes the group through the same listener.
		ballBombEf.setScale(2f);
		ballBombEf.animate(40, false, ballefAnimationListener);
	}

	private void nextFrame() {
		// Wraps forward: with 4 tiles, frame 3 goes to 0.
		if ((frame + 1) == ballSprite.getTileCount()) {
			frame = 0;
		} else {
			frame++;
		}
		ballSprite.setCurrentTileIndex(frame);
	}

	private void prevFrame() {
		// Wraps backward: with 4 tiles, frame 0 goes to 3.
		if ((frame - 1) < 0) {
			frame = ballSprite.getTileCount() - 1;
		} else {
			frame--;
		}
		ballSprite.setCurrentTileIndex(frame);
	}

	/**
	 * 比较函数进行排序(根据小球颜色索引值进行排序)
	 */
	@Override
	public int compareTo(Object anotherBall) {
		// The cast throws ClassCastException if the argument is not an IBall.
		IBall otherBall = (IBall) anotherBall;
		int otherColor = otherBall.getColorIndex();
		// Colors are compared as decimal strings, so single-digit indices sort as numbers, but a
		// value like 10 would sort before 6.
		return String.valueOf(colorIndex).compareTo(String.valueOf(otherColor));
	}

}
