/*
 * Gives the tab fragments one-time view setup, a waiting dialog and a start helper. rootView and
 * waitingDialog belong to the fragment instance, so they outlast onDestroyView and are reused when
 * the pager asks for the view again.
 */
package com.brivirel.tan.tan.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every tab: builds the view once, then runs initView, initListener and requestServerData
 * in that order; when the pager asks again for the view, the same one comes back, so the lists are
 * not filled twice. Shows one waiting dialog.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog waitingDialog;
    /**
     * Kept after onDestroyView; when onCreateView runs again it returns this same view instead of
     * calling createView.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
            initView();
            initListener();
            requestServerData();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // A cached view is first detached from any previous parent, because a View can have only
        // one parent and adding it to the new container would throw.
        return rootView;
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void requestServerData();

    protected void baseShowWaiting() {
        baseShowWaiting("正在加载...");
    }

    protected void baseShowWaiting(String message) {
        // getActivity() is null once the fragment is detached, and a finishing activity can't
        // reliably show a dialog, so nothing is shown in either case.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(getActivity());
            waitingDialog.setCancelable(true);
        }
        waitingDialog.setMessage(message);
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }
    }

    protected void baseDismissWaiting() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Starts the screen without extras, from this fragment's activity.
     */
    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        // The dialog is tied to the fragment's view, so it is dismissed when the view goes even
        // though the fragment instance may stay.
        baseDismissWaiting();
        super.onDestroyView();
    }
}
