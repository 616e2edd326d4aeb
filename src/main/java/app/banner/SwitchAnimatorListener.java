/*
 * Finishes a page switch when the slide animation ends. The incoming page becomes b, and the
 * outgoing page is emptied and becomes c for the next load. The dislike handler then gets the new
 * page's ad.
 */
package app.banner;

import android.animation.Animator;

import com.bytedance.sdk.openadsdk.component.banner.BannerView;

import dislike.DislikeHandler;
import model.AdInfo;

/**
 * 翻页动画监听器
 */
public class SwitchAnimatorListener implements Animator.AnimatorListener {
    public final BannerView view;
    public final BannerSlide nextSlide;

    public SwitchAnimatorListener(BannerView view,BannerSlide nextSlide) {
        this.view = view;
        this.nextSlide = nextSlide;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        view.h = false;
        //回收老的
        BannerSlide slide = view.b;
        view.b = view.c;
        //交换视图
        view.c = slide;
        // Emptying this page, including its ad, is what lets BannerSwitchCallback bind the next
        // image into it.
        slide.imageView.setImageBitmap(null);
        //清除点击事件
        slide.setOnClickListener(null);
        slide.ad = null;
        //广告变更事件
        BannerSlide c = nextSlide;
        if (c != null) {
            AdInfo ad = c.ad;
            DislikeHandler f = view.f;
            if (f != null && ad != null) {
                f.updateAd(ad);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
