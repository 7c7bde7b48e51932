/*
 * Lists the MusicMode entries it is given, one row each with title and artist, and reports the
 * entry of a tapped row to a MusicSelectListener. The adapter keeps a reference to the caller's
 * list rather than copying it. Its size and contents are read again at each bind, so the owner
 * must notify the adapter after changing the list.
 */
package com.teltevan.soulsoother.ui.far.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevan.soulsoother.R;
import com.teltevan.soulsoother.model.MusicMode;

import java.util.List;

/**
 * The songs ScanMusicListActivity found on the device: title and artist; a tap picks the song.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.MusicHolder> {
    private Context context;
    /**
     * This is the caller's own list, shared and not copied, and every count and bind reads it.
     */
    private List<MusicMode> musicList;
    /**
     * This listener is called directly on every tap, so it must not be null.
     */
    private MusicSelectListener listener;

    public MusicListAdapter(Context context, List<MusicMode> musicList, MusicSelectListener listener) {
        this.context = context;
        this.musicList = musicList;
        this.listener = listener;
    }

    @Override
    public MusicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so it takes the parent's
        // layout params while RecyclerView attaches it itself.
        return new MusicHolder(LayoutInflater.from(context).inflate(R.layout.item_scan_music, parent, false));
    }

    @Override
    public void onBindViewHolder(MusicHolder holder, int position) {
        // The entry is final so the click listener captures this position's song. Each bind sets a
        // new listener, replacing the one left from the view's previous row.
        final MusicMode musicMode = musicList.get(position);
        holder.title.setText(musicMode.getTitle());
        holder.artist.setText(musicMode.getArtist());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMusicSelected(musicMode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public interface MusicSelectListener {
        void onMusicSelected(MusicMode musicMode);
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class MusicHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView artist;

        MusicHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvMusicTitle);
            artist = itemView.findViewById(R.id.tvArtist);
        }
    }
}
