/*
 * main runs the nested Start class through JUnitCore, so its @RunWith gives it a Robolectric
 * Android environment, and turns the result into the exit code. Start keeps a fixed order: stub
 * server and base URL first, then the start config and the application's start. Next come a wait
 * for the stored start info, HomeActivity's setup and a wait for the home data. Only then does it
 * read the texts and draw the window.
 */
package a.com.happy.step;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.TokenUtils;
import com.daldania.network.NetClient;
import com.elrivel.net.red.module.home.HomeActivity;

import net.it.work.common.bean.HomeStepInfo;
import net.it.work.stepmodule.StepManageUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import server.StartConfigApi;

/**
 * The start command (README), not a test: runs the app in Robolectric against the stub server from
 * HomeActivity, prints what the home screen shows and saves a screenshot to target/home.png. The
 * system property key_is_nature (default 1) sets the stub server's key_is_nature for new users.
 */
public class HomeLauncher {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        // Failures print only their stack traces; the exit code is 1 if any test failed.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes Robolectric draw real pixels, which the screenshot needs.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Start {
        @Test
        public void start() throws Exception {
            TestServer.start();
            // Integer.getInteger yields the default 1 when the property is missing or not a
            // number. The value is added to the stub's defaults before the application starts.
            StartConfigApi.defaults.addProperty("key_is_nature", Integer.getInteger("key_is_nature", 1));
            ((StepApplication) RuntimeEnvironment.getApplication()).start();
            // waitUntil idles the main looper until the condition holds and fails with an
            // AssertionError after 10 seconds.
            TestServer.waitUntil(() -> !MMKVUtil.get("key_start_info", "").isEmpty());
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            TestServer.waitUntil(() -> new HomeStepInfo().getData().originalIntegral >= 0);
            View bar = activity.findViewById(R.id.rg_bottom);
            System.out.println("User " + TokenUtils.getUserID(NetClient.APP_KEY) + ", home screen:");
            System.out.println("Tabs: " + String.join(" | ", texts(bar, new ArrayList<>())));
            System.out.println("Page: " + String.join(" | ", texts(activity.findViewById(R.id.rel_container), new ArrayList<>())));
            System.out.println("Steps today: " + StepManageUtils.Companion.getInstance().getTodayStepNum()
                    + ", coins: " + new HomeStepInfo().getData().getIntegral());

            // Bitmap.createBitmap throws if the decor view's width or height is 0, so setup() must
            // already have laid the window out.
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory; FileOutputStream throws if the target
            // directory does not exist.
            File file = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file.getAbsolutePath());
        }

        /**
         * The texts of the shown TextViews under view, in layout order.
         */
        private static List<String> texts(View view, List<String> out) {
            // isShown is false when the view or any ancestor is not visible, so hidden subtrees
            // add nothing.
            if (!view.isShown()) {
                return out;
            }
            // A TextView with text ends the descent. An empty one adds nothing and, since it is
            // not a ViewGroup, has no children to walk.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            } else if (view instanceof ViewGroup) {
                // Depth-first in child index order, all appending to the same list.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
            return out;
        }
    }
}
