package com.pelmebex.sanguo.view.quest.dailylottery;

import android.view.View.OnClickListener;

import com.pelmebex.sanguo.view.IGameViewBase;

/**
 * The prayer wheel as LotteryViewController drives it.
 */
public interface ILotteryView extends IGameViewBase {

    /** The stop button can be pressed. */
    void enableEndBtn();

    /** The stop button cannot be pressed yet. */
    void disableEndBtn();

    /** The prayers left today. */
    int getLotteryTime();

    /** Marks the stop button as the one to press. */
    void setEndBtnBackground();

    /** Marks the prayer button as the one to press. */
    void setBeginBtnBackground();

    void setBeginBtnOnClickListener(OnClickListener listener);

    void setEndBtnOnClickListener(OnClickListener listener);

    /** Stops the wheel where the reply put it. */
    void stopAnimation();

    void setConversionBtnOnClickListener(OnClickListener listener);

    /** Asks to convert the reward kind (3403). */
    void showConversionDialog();

    void setUpBtnOnClickListener(OnClickListener listener);

    /** Asks to upgrade the rewards (3402). */
    void showUpgradeDialog();

    /**
     * Index of the reward kind. It picks the convert prompt and the button text.
     */
    void setConversionResult(int conversionResult);

    /**
     * upResult 0 means not upgraded, and any other value means upgraded. Both values pick the slot
     * table shown.
     */
    void setUpResult(int upResult, int conversionResult);

    /**
     * Also what getLotteryTime returns.
     */
    void initLotteryTime(int lotteryTime);

    /** Turns the wheel to index, whose reward is num, doubled when critical. */
    void setRotateEffect(int index, int num, boolean critical);

    /** The index the wheel comes down on. */
    void setAnimDownTag(int index);
}
