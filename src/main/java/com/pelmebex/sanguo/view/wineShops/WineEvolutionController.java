/*
 * Shows evolution details for whichever general the user picks in the evolution list. While the
 * view is attached, the controller is bound to message -8201 and passes its integer payload to
 * IWineEvolution.setGenInfo. WineEvolutionListAdapter posts that same message id with a row's
 * general id. Bindings are made on each attach and dropped on detach.
 */
package com.pelmebex.sanguo.view.wineShops;

import android.os.Message;

import com.pelmebex.lib.bind.BindToMessage;
import com.pelmebex.lib.bind.IBindable;
import com.pelmebex.sanguo.common.BindManager;
import com.pelmebex.sanguo.view.GameViewControllerBase;

public class WineEvolutionController extends GameViewControllerBase<IWineEvolution> {
    private BindProcess _BindProcess = new BindProcess();
    /**
     * _BindProcess must be declared above this line, because field initializers run in textual
     * order and the manager takes it in its constructor.
     */
    private BindManager _BindManager = new BindManager(_BindProcess);

    public WineEvolutionController(IWineEvolution viewInterface) {
        super(viewInterface);
    }

    @Override
    public void onViewFirstAttachedToWindow() {
        super.onViewFirstAttachedToWindow();
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        _BindManager.bindIBindableToData(_BindProcess);
        _BindManager.bindIBindableToMessage(_BindProcess);
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Each attach binds again, so this unbindAll keeps every attach and detach pair balanced.
        _BindManager.unbindAll();
    }

    public class BindProcess implements IBindable {

        @Override
        public boolean isBindValid() {
            return true;
        }

        @BindToMessage(-8201)
        public void WINE_EVOLUTION_LIST_INFO(Message msg) {
            // msg.obj must hold an Integer; unboxing a null obj would throw a
            // NullPointerException.
            getViewInterface().setGenInfo((int) msg.obj);

        }
    }

}
