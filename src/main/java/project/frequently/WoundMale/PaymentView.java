/*
 * Declares the callbacks a payment screen implements, so that loading state, counts, bank lists,
 * progress and loaded or selected deposit data can be pushed to it. onLoaded and onItemSelected
 * are overloaded by argument type, so the static type at each call site decides which one runs.
 */
package project.frequently.WoundMale;

import curious.sin.settle.BankItem;

import java.util.ArrayList;

import potentially.flag.anger.trust.DepositItem;
import potentially.incorporate.crash.CarTouch.DepositGroup;
import stick.CarTouch.StatisticsParticipant.DepositDetail;

public interface PaymentView {
    void setLoading(boolean loading);
    void showCount(int count);
    void showBanks(ArrayList<BankItem> list);
    void refreshList();
    void updateProgress(int percent,int seconds,int currentQuantity);
    void onLoaded(DepositItem  groupDeposit);
    void onLoaded(DepositGroup  groupDeposit);
    void onLoaded(DepositDetail  depositDetail);
    void clearSelection();
    void onItemSelected(DepositItem selectedItem);
    void onItemSelected(DepositGroup selectedItem);
}
