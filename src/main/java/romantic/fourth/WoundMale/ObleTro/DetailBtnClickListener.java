/*
 * OnBtnClickListener that keeps a final reference to one RecordDetailActivity. Clicks, identified
 * only by an int button id, are handled natively.
 */
package romantic.fourth.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


    class DetailBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {

         final RecordDetailActivity host;

        // binds the native implementations of this class
        static {
            s.O0000oO0(1813, DetailBtnClickListener.class);
            ma.O0000oO0_1813_20(DetailBtnClickListener.class);
        }

        DetailBtnClickListener(RecordDetailActivity host){
            this.host = host;
        }

        @Override
        public native void onBtnClick(int btnId);
    }
