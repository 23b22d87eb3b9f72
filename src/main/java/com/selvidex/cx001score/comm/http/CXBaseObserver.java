/*
 * Base RxJava Observer for API calls: each item goes to the subclass through onHandlerData, while
 * errors go to onFailed, which by default hands them to CXAPIErrorHandler. When built with a
 * Context and isShowLoading true, it creates a CXLoadingDialog once at subscription and dismisses
 * it on error or completion.
 */
package com.selvidex.cx001score.comm.http;

import android.content.Context;

import com.selvidex.cx001score.comm.view.CXLoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava Observer
 */

public abstract class CXBaseObserver<T> implements Observer<T> {

    private  Context mContext;

    private boolean isShowLoading = false;

    private CXLoadingDialog dialog;

    public CXBaseObserver(){

    }

    public CXBaseObserver(Context mContext){
        this.mContext = mContext;
    }

    public CXBaseObserver(Context mContext,boolean isShowLoading){
        this.mContext = mContext;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // show progress dialog
        if(dialog == null && null != mContext && isShowLoading){
            dialog = CXLoadingDialog.createLoadingDialog(mContext);
        }
        // Same condition as the creation check above, so dialog is already non-null whenever
        // show() is reached.
        if(null!=mContext && isShowLoading){
            dialog.show();
        }


    }

    @Override
    public void onNext(T rp) {
        onHandlerData(rp);
    }

    @Override
    public void onError(Throwable e) {
        // Dismissing before onFailed means the dialog is closed even if an overriding onFailed
        // throws.
        if(null != dialog){
            dialog.dismiss();
        }

        // onFailed
        onFailed(e);
    }

    @Override
    public void onComplete() {
        // close progress dialog
        if(null != dialog)
            dialog.dismiss();
    }

    /**
     * onHandlerData
     * @param t
     */
    public abstract void onHandlerData(T t);

    /**
     * onFailed
     * @param e
     */
    protected void onFailed(Throwable e) {
        CXAPIErrorHandler.handleError(e);
    }

}
