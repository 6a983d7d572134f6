/*
 * Declares the callbacks a session source calls. o000oOO0 is overloaded on RecordInfo, PeerInfo
 * and SessionHandle, and oo0Oo0o on RecordInfo and PeerInfo, so the argument's static type picks
 * which callback an implementation receives.
 */
package project.frequently.WoundMale;

import curious.sin.settle.ResultItem;

import java.util.ArrayList;

import potentially.flag.anger.trust.RecordInfo;

/**
 * Listener of session events: results, connection, records, peers, handles, state and progress.
 */
public interface SessionListener {
    void OO0OOOo(ArrayList<ResultItem> results);

    void Ooooo0O(boolean connected);

    void o000oOO0(RecordInfo record);

    void o000oOO0(potentially.incorporate.crash.CarTouch.PeerInfo peer);

    void o000oOO0(stick.CarTouch.ObleTro.SessionHandle handle);

    void o00oOooO(int state);

    void oO0oOO0o();

    void oOo0OOo0();

    void oOoo0o(int current, int total, int count);

    void oo0Oo0o(RecordInfo record);

    void oo0Oo0o(potentially.incorporate.crash.CarTouch.PeerInfo peer);
}
