/*
 * Inflates layouts with DataBindingUtil and checks three things. The generated Impl class comes
 * back with its fields pointing at the inflated views. Included layouts get their own bindings and
 * receive the outer variables. View-model changes reach the views, while typing reaches the view
 * model. Variables take effect only after executePendingBindings, so each test calls it before
 * reading views.
 */
package com.valdator.mchatmessenger.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valdator.mchatmessenger.R;
import com.valdator.mchatmessenger.util.PerfectClickListener;
import com.valdator.mchatmessenger.view.SearchUserView;
import com.valdator.mchatmessenger.vm.SearchUserVm;
import com.valdator.mchatmessenger.vo.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts inflate through DataBindingUtil into the program's binding classes and stay bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * A new inflater from the application context each time, since no activity is started.
     */
    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void plainLayoutMapsItsViewsById() {
        // A null parent and no attaching give a standalone root that findViewById can search.
        ActivityBaseListBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_base_list, null, false);

        assertTrue(binding instanceof ActivityBaseListBindingImpl);
        assertSame(binding.llTop, binding.getRoot().findViewById(R.id.ll_top));
        assertSame(binding.rvList, binding.getRoot().findViewById(R.id.rv_list));
        // The list must sit directly inside the refresh layout; wrapping it in another view fails
        // this check.
        assertSame(binding.srlList, binding.rvList.getParent());
    }

    @Test
    public void includedLayoutsGetTheirBindingsAndTheOuterVariables() {
        ActivityBaseBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_base, null, false);
        assertTrue(binding instanceof ActivityBaseBindingImpl);
        assertTrue(binding.bar instanceof DefaultTopBindingImpl);
        assertTrue(binding.llLoadState instanceof ItemLoadStateBindingImpl);
        // Included roots become children of the outer views named parent and rlContent.
        assertSame(binding.parent, binding.bar.getRoot().getParent());
        assertSame(binding.rlContent, binding.llLoadState.getRoot().getParent());

        // A one-element array lets the anonymous listener count clicks, which a captured local int
        // could not.
        int[] backClicks = {0};
        binding.setBack(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                backClicks[0]++;
            }
        });
        // A success resource shows the content container and hides the empty view once the
        // bindings run.
        binding.setResource(Resource.success("loaded"));
        binding.executePendingBindings();

        assertEquals(View.VISIBLE, binding.container.getVisibility());
        assertEquals(View.GONE, binding.empty.getVisibility());
        // The back view lives in the included top bar; its click reaches the outer variable.
        binding.bar.btnBack.performClick();
        // PerfectClickListener passes the single click on to onNoDoubleClick.
        assertEquals(1, backClicks[0]);
    }

    @Test
    public void observableVariableChangesReachTheViewsAfterRebind() {
        ActivitySearchUserBinding binding = DataBindingUtil.inflate(inflater(), R.layout.activity_search_user, null, false);
        assertTrue(binding instanceof ActivitySearchUserBindingImpl);
        SearchUserVm vm = new SearchUserVm(new NoSearchUserView());
        binding.setSearchVm(vm);
        binding.executePendingBindings();
        // With no search content yet, the phone container stays hidden.
        assertEquals(View.GONE, binding.searchPhoneContainer.getVisibility());

        vm.setSearchContent("13800138000");
        // The change is only queued; the views update on the next line.
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();

        // Digits-only text shows the phone container and hides the user name one.
        assertEquals("13800138000", binding.searchEdit.getText().toString());
        assertEquals(View.VISIBLE, binding.searchPhoneContainer.getVisibility());
        assertEquals(View.GONE, binding.searchUsernameContainer.getVisibility());

        // Typing goes the other way, through the two-way binding of the edit text.
        binding.searchEdit.setText("alice");
        // The rebind shows the view model holding the typed text, and the two containers swapped
        // for text with letters.
        binding.executePendingBindings();
        assertEquals("alice", vm.getSearchContent());
        assertEquals(View.GONE, binding.searchPhoneContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.searchUsernameContainer.getVisibility());
    }

    /**
     * A stub view whose callbacks do nothing, enough to construct SearchUserVm.
     */
    private static final class NoSearchUserView implements SearchUserView {
        @Override
        public void searchUserNotifyData() {
        }

        @Override
        public void finishActivity() {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dismissLoading() {
        }
    }
}
