/*
 * Runnable that keeps a LoginTagAliasCallback for its native run body to use whenever it is
 * executed.
 */
package feature.main.login.presenter;

import com.s.ma;

import com.s.s;


class TagAliasRunnable implements Runnable {
    final LoginTagAliasCallback touch;

    static {
        s.O0000oO0(1098, TagAliasRunnable.class);
        ma.O0000oO0_1098_20(TagAliasRunnable.class);
    }

    TagAliasRunnable(LoginTagAliasCallback touch) {
        this.touch = touch;
    }

    @Override
    public native void run();
}
