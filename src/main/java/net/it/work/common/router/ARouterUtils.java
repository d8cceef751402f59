package net.it.work.common.router;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens the app's pages by their route path.
 */
public class ARouterUtils {
    /**
     * Route of the wallet (withdrawal) page.
     */
    public static final String PATH_WALLET = "/withdraw/wallet";

    public static void toActivity(Context context, String path) {
        toActivity(context, path, 0);
    }

    public static void toActivity(Context context, String path, int flags) {
        ARouter.getInstance().navigation(context, path, flags, null);
    }

    /**
     * Opens the wallet; fromSource tells it where the user came from (extra from_source).
     */
    public static void navWallet(Context context, String fromSource) {
        Bundle extras = new Bundle();
        extras.putString("from_source", fromSource);
        ARouter.getInstance().navigation(context, PATH_WALLET, 0, extras);
    }
}
