package com.daldania.fastcleaner.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment whose view is the data binding of initContentViewRes(). It receives the app's events
 * in onReceiveEvent, on the main thread, while it is added to its activity.
 */
public abstract class DataBindingFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;

    public abstract int initContentViewRes();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBusUtils.register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentViewRes(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        EventBusUtils.unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage<?> event) {
    }
}
