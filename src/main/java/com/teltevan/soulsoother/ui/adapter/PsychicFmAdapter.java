/*
 * ListView adapter that shows a list of PsychicFm entries. Each getView call inflates a fresh row
 * binding and fills the image, title and anchor. It hides the divider on the first row and sets a
 * click handler that opens PsychicFmActivity with the whole list and the tapped index, so the
 * player screen can step through the same list.
 */
package com.teltevan.soulsoother.ui.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.databinding.ItemPsychicFmBinding;
import com.teltevan.soulsoother.model.PsychicFm;
import com.teltevan.soulsoother.ui.psychic.PsychicFmActivity;
import com.teltevan.soulsoother.util.ImageLoader;

import java.io.Serializable;
import java.util.List;

/**
 * 心理FM列表Adapter
 */

public class PsychicFmAdapter extends BaseAdapter {

    List<PsychicFm> fmList;
    Context context;

    public PsychicFmAdapter(Context context, List<PsychicFm> fmList) {
        this.context = context;
        this.fmList = fmList;
    }

    @Override
    public int getCount() {
        return fmList.size();
    }

    @Override
    public Object getItem(int position) {
        return fmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemPsychicFmBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.d3, null, false);

        PsychicFm fm = fmList.get(position);

        // A fixed suffix is appended to the image URL before the cropped image is loaded.
        ImageLoader.loadCroppedImage(context, binding.fmImage, fm.getImgUrl() + "!300");
        binding.titleText.setText(fm.getTitle());
        // The anchor name gets a fixed parenthesised source label appended.
        binding.anchorText.setText(fm.getAnchor() + "（来源：壹心理）");

        // Only the first row hides its divider, so dividers appear between rows and not above the
        // list.
        if(position == 0) {
            binding.divider.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.VISIBLE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PsychicFmActivity.class);
                // The list is cast to Serializable for the extra. The list passed to the
                // constructor must be a Serializable implementation such as ArrayList, or the cast
                // throws ClassCastException on tap, and each element must be serializable for the
                // intent to be delivered.
                intent.putExtra("PsychicFmList", (Serializable) fmList);
                intent.putExtra("Position", position);
                context.startActivity(intent);
            }
        });

        return binding.getRoot();
    }
}
