/*
 * Toggles the chosen flag of the photo at one adapter position when its view is clicked, with the
 * work routed through an AspectJ around-advice in AspectTest. onClick builds a join point from the
 * static part prepared at class load and hands a closure to the aspect's onClickLitener. The
 * toggle itself lives in onClick_aroundBody0, which reads the adapter's list at the stored
 * position, adjusts the adapter's field e, refreshes that position and notifies the adapter's j
 * listener.
 */
package com.qiyukf.nim.uikit.common.media.picker.a;

import android.view.View;

import com.qiyukf.basesdk.c.d.g;
import com.qiyukf.nim.uikit.common.media.picker.model.PhotoInfo;
import com.qiyukf.unicorn.R;
import com.tg.zhenxiangle.util.fastclick.AspectTest;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class b$1 implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit from the static initializer, so it is ready before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final b adapter;
    final int position;

    b$1(b photoAdapter, int position) {
        this.adapter = photoAdapter;
        this.position = position;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", b$1.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("11", "onClick", "com.qiyukf.nim.uikit.common.media.picker.a.b$1", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public final void onClick(View view) {
        try {
            // The click body runs through the fast-click aspect
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            AspectTest aspect = AspectTest.aspectOf();
            // The array order matches the parameters of onClick_aroundBody0: listener, view, join
            // point.
            Object[] args = {this, view, joinPoint};
            aspect.onClickLitener(new b$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    static final void onClick_aroundBody0(
            b$1 clickListener, View view, JoinPoint joinPoint) {
        PhotoInfo photoInfo = clickListener.adapter.c_3.get(clickListener.position);
        // Deselecting is always allowed; selecting is refused once e has reached h. For example,
        // with e = 9 and h = 9 the formatted message goes to g.b and the method returns without
        // any refresh or listener call.
        if (photoInfo.isChoose()) {
            photoInfo.setChoose(false);
            clickListener.adapter.e = clickListener.adapter.e - 1;
        } else if (clickListener.adapter.e >= clickListener.adapter.h) {
            g.b(String.format(clickListener.adapter.a_3.getResources().getString(
                    R.string.ysf_picker_image_exceed_max_image_select), clickListener.adapter.h));
            return;
        } else {
            photoInfo.setChoose(true);
            clickListener.adapter.e = clickListener.adapter.e + 1;
        }
        // Only the deselect and select branches reach this point.
        b.access$2600(clickListener.adapter, clickListener.position);
        clickListener.adapter.j.onPhotoSelectClick(photoInfo);
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked ones included, leaves onClick as is
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }
}
