/* Stand-in for sweet-alert-dialog (cn.pedant.SweetAlert): the spinner of a progress dialog. */
package cn.pedant.SweetAlert;

import android.content.res.ColorStateList;
import android.widget.ProgressBar;

public class ProgressHelper {
    private ProgressBar progressBar;
    private int barColor = 0xff1e88e5;

    void attach(ProgressBar progressBar) {
        this.progressBar = progressBar;
        apply();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        apply();
    }

    private void apply() {
        if (progressBar != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
        }
    }
}
