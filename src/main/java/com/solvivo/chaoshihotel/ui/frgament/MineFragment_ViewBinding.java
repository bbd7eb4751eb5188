/*
 * Connects the views of the mine screen layout to fields of a MineFragment, and later releases
 * them. The constructor looks up each view by resource id inside the given root view and stores it
 * on the fragment. unbind clears those same fields and the held fragment reference, so it can
 * succeed only once per binding.
 */
package com.solvivo.chaoshihotel.ui.frgament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshihotel.R;
import com.solvivo.chaoshihotel.widget.loadingviewfinal.ScrollViewFinal;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread with a source view that already contains every listed id. A missing
   * id or a view of another type fails at once, and the quoted field text names the field in that
   * error.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.companyName = Utils.findRequiredViewAsType(source, R.id.mine_company_name, "field 'companyName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.mine_account, "field 'account'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.mine_account_type, "field 'accountType'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.mine_phone, "field 'phone'", TextView.class);
    target.changePhone = Utils.findRequiredViewAsType(source, R.id.mine_change_phone, "field 'changePhone'", LinearLayout.class);
    target.changePwd = Utils.findRequiredViewAsType(source, R.id.mine_change_pwd, "field 'changePwd'", LinearLayout.class);
    target.voiceImage = Utils.findRequiredViewAsType(source, R.id.mine_voice_image, "field 'voiceImage'", ImageView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.mine_about, "field 'about'", LinearLayout.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.mine_version_layout, "field 'versionLayout'", LinearLayout.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.mine_version_name, "field 'versionName'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.mine_agreement, "field 'agreement'", LinearLayout.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.mine_privacy, "field 'privacy'", LinearLayout.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.mine_login_out, "field 'loginOut'", TextView.class);
    // The scroll view and pull-to-refresh ids are also used by the shop layout. Each lookup
    // searches only within source, so the shared ids do not clash.
    target.sv = Utils.findRequiredViewAsType(source, R.id.scroll_view_final, "field 'sv'", ScrollViewFinal.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.pull_refresh_ptr, "field 'ptr'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of quietly doing nothing, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the old view hierarchy be freed while the fragment itself
    // lives on. The fragment must not touch these fields after this point.
    target.companyName = null;
    target.account = null;
    target.accountType = null;
    target.phone = null;
    target.changePhone = null;
    target.changePwd = null;
    target.voiceImage = null;
    target.about = null;
    target.versionLayout = null;
    target.versionName = null;
    target.agreement = null;
    target.privacy = null;
    target.loginOut = null;
    target.sv = null;
    target.ptr = null;
  }
}
