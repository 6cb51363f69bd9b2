// Stand-in for the MaterialShowcaseView library (uk.co.deanwild.materialshowcaseview), which no
// registry here serves; written from the app's callers. Look of a showcase: delay before it shows
// (ms), mask colour over the screen, text colour and dismiss-button text colour.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    long delay = 0;
    int maskColor = 0xDD000000;
    int contentTextColor = 0xFFFFFFFF;
    int dismissTextColor = 0xFFFFFFFF;

    public ShowcaseConfig setDelay(long delayMs) {
        delay = delayMs;
        return this;
    }

    public ShowcaseConfig setMaskColor(int color) {
        maskColor = color;
        return this;
    }

    public ShowcaseConfig setContentTextColor(int color) {
        contentTextColor = color;
        return this;
    }

    public ShowcaseConfig setDismissTextColor(int color) {
        dismissTextColor = color;
        return this;
    }
}
