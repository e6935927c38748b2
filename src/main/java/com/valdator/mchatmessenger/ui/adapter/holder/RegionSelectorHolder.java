/*
 * One row of a region picker, driven entirely by setSelectorType. The type code decides which
 * right-side icons show and whether the row is enabled. It also decides which listener callback a
 * click fires. Types handled: -1 hides the right side and disables the row, 0 shows the next
 * arrow, 1 shows the check mark if selected, and 2 forces the location icon and hides the right
 * side.
 */
package com.valdator.mchatmessenger.ui.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdator.mchatmessenger.databinding.ItemRegionSelectLayoutBinding;
import com.valdator.mchatmessenger.listener.OnRegionSelectorListener;

public class RegionSelectorHolder extends RecyclerView.ViewHolder {
    private final ItemRegionSelectLayoutBinding binding;
    private final OnRegionSelectorListener listener;

    public RegionSelectorHolder(ItemRegionSelectLayoutBinding binding, OnRegionSelectorListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = listener;
    }

    public ItemRegionSelectLayoutBinding getBinding() {
        return binding;
    }

    public <T> void setSelectorType(int type, int position, T bean, boolean isSelector, boolean isLocation) {
        // This is set first so that type 2 can override it to visible. For the other types it
        // stands as given.
        binding.ivLocation.setVisibility(isLocation ? View.VISIBLE : View.GONE);
        switch (type) {
            // Only the right layout and enabled state change here, so arrow and check visibility
            // stay as a recycled row left them.
            case -1:
                binding.flRightLayout.setVisibility(View.GONE);
                binding.getRoot().setEnabled(false);
                break;
            case 0:
                binding.flRightLayout.setVisibility(View.VISIBLE);
                binding.ivNextMore.setVisibility(View.VISIBLE);
                binding.ivSelector.setVisibility(View.GONE);
                binding.getRoot().setEnabled(true);
                break;
            case 1:
                binding.flRightLayout.setVisibility(View.VISIBLE);
                binding.ivNextMore.setVisibility(View.GONE);
                binding.ivSelector.setVisibility(isSelector ? View.VISIBLE : View.GONE);
                binding.getRoot().setEnabled(true);
                break;
            case 2:
                binding.ivLocation.setVisibility(View.VISIBLE);
                binding.flRightLayout.setVisibility(View.GONE);
                binding.getRoot().setEnabled(true);
                break;
        }
        // Clearing first means no click listener from a previous bind survives when the listener
        // is null.
        binding.getRoot().setOnClickListener(null);
        if (listener != null) {
            binding.getRoot().setOnClickListener(v -> {
                // The lambda captures this bind's type, position and bean, but reads the title
                // text at click time. Type -1 has no case, so it fires nothing.
                switch (type) {
                    case 0:
                        listener.onNext(position, bean, binding.tvTitle.getText().toString());
                        break;
                    case 1:
                        listener.onSelector(position, bean, binding.tvTitle.getText().toString());
                        break;
                    case 2:
                        listener.onReset(position, bean, binding.tvTitle.getText().toString());
                        break;
                }
            });
        }
    }
}
