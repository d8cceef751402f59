package a.com.happy.step;

import android.app.Application;

import com.daldania.basecommon.utils.BaseCommonUtil;

import net.it.work.common.utils.RunLogger;

public class StepApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BaseCommonUtil.init(this);
        RunLogger.init(this);
    }
}
