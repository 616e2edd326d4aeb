/*
 * Handles each image loaded for banner rotation. It binds the image to the next page if that page
 * is empty, slides the pages one width to the left, then schedules the next load. Failures only
 * schedule the next load, so rotation keeps going.
 */
package app.banner;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.openadsdk.component.banner.BannerView;

import image.AdBitmap;

public class BannerSwitchCallback implements BannerAdLoader.LoadCallback {
    public final BannerAdImpl holder;

    public BannerSwitchCallback(BannerAdImpl holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(AdBitmap drawable) {

        //保存下一条广告，以待轮播
        //避免重复更新 nextSlide
        if (holder.bannerView.getNextView() != null) {
            BannerView a = holder.bannerView;
            BannerSlide nextSlide = a.c;
            boolean nextHasAd = nextSlide != null && nextSlide.ad != null;
            //下一页还没有广告时才绑定
            if (!nextHasAd)
                holder.bindAd(a.getNextView(), drawable);
        }

        //执行动画
        BannerView a = holder.bannerView;
        // h is set here and cleared in SwitchAnimatorListener.onAnimationEnd, so a load that
        // arrives mid-animation does not start another one. With a width of 720, b moves from 0 to
        // -720 while c moves from 720 to 0.
        if (!a.h) {
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator nextAnimator = ObjectAnimator.ofFloat(a.c, "translationX", a.getWidth(), 0);
            nextAnimator.addListener(new SwitchAnimatorListener(a,a.c));
            set.play(ObjectAnimator.ofFloat(a.b, "translationX", 0, -a.getWidth()))
                    .with(nextAnimator);
            set.setDuration(a.g).start();
            //展示
            a.c.setVisibility(View.VISIBLE);
            //设置动画开关
            a.h = true;
        }
        BannerAdImpl.scheduleNextLoad(holder);
    }

    @Override
    public void onFailed() {
        BannerAdImpl.scheduleNextLoad(holder);
    }
}
