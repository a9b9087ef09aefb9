/*
 * Runs a frame-by-frame step loop on an Android Handler. start() picks a signed step from the
 * direction between two values. An AnimateStep runnable then reports that step to the listener and
 * reposts itself every frameDelay ms, until the listener's hasNext() returns false or stop()
 * clears running.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class StepAnimator {
    private static int msgWhat = 0x100;
    private static int defaultStep = 7;
    private static int frameDelay = 1000 / 60; // 16ms
    private int stepSize;
    private int fromValue;
    private int toValue;
    private int currentStep;
    private boolean running = false;
    private AnimateHandler handler;

    private AnimateListener listener;

    private StepAnimator() {
        stepSize = defaultStep;
        // Handler() binds to the creating thread's Looper, so create() must run on a thread that
        // has one, and every posted step then runs on that thread.
        handler = new AnimateHandler();
    }

    public static StepAnimator create() {
        return new StepAnimator();
    }

    /**
     * Must be called before start(), which calls the listener without a null check.
     */
    public StepAnimator setListener(AnimateListener listener) {
        if (listener == null)
            throw new IllegalArgumentException("onAnimateListener can not be null");
        this.listener = listener;
        return this;
    }

    /**
     * 开始动画
     *
     * @param from 起始状态值
     * @param to   最终状态值
     */
    public void start(int from, int to) {
        // A step still queued from an earlier run is dropped, so only one chain runs.
        handler.removeMessages(msgWhat);
        running = true;
        fromValue = from;
        toValue = to;
        // Example: from 0 to 10 with step 7 gives +7, and from 10 to 0 gives -7. Equal values
        // finish at once and never call onStart.
        currentStep = stepSize;
        if (toValue > fromValue) {
            currentStep = Math.abs(stepSize);
        } else if (toValue < fromValue) {
            currentStep = -Math.abs(stepSize);
        } else {
            //不用开始啦，直接结束算了 ~
            running = false;
            listener.onFinish();
            return;
        }
        listener.onStart();
        // The first step runs synchronously inside start(); later ones arrive through the handler.
        new AnimateStep().run();
    }

    /**
     * 停止动画
     */
    void stop() {
        // Only the flag is cleared. A step already queued still arrives, but AnimateStep.run sees
        // running false and does nothing.
        running = false;
    }

    /**
     * 设置移动步幅
     */
    public void setStep(int step) {
        // Example: setStep(0) or setStep(-3) restores the default 7. The new size takes effect at
        // the next start().
        if (step <= 0) {
            stepSize = defaultStep;
        } else {
            stepSize = step;
        }
    }

    public interface AnimateListener {
        void onStart();

        void onStep(int value);

        boolean hasNext();

        void onFinish();
    }

    static class AnimateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == msgWhat && msg.obj != null) {
                Runnable runnable = (Runnable) msg.obj;
                runnable.run();
            }
        }
    }

    class AnimateStep implements Runnable {
        @Override
        public void run() {
            if (running) {
                onTick();
                listener.onStep(currentStep);
                if (listener.hasNext()) {
                    scheduleNext();
                } else {
                    stop();
                    listener.onFinish();
                }
            }
        }

        private void onTick() {
        }

        private void scheduleNext() {
            Message msg = handler.obtainMessage();
            msg.what = msgWhat;
            msg.obj = this;
            handler.sendMessageDelayed(msg, frameDelay);
        }
    }
}
