package com.zenrebex.bndu.blrimgebgrnd;

/**
 * Preview: the whole photo is shown blurred; a touch changes nothing.
 */
public class Blur_Preview extends Blur_Manual {

    @Override
    void show() {
        // Shows blurred itself, not a copy; nothing draws on it because touched does nothing here.
        shown = blurred;
    }

    @Override
    void touched(float x, float y) {
    }
}
