/*
 * Binds Exercise rows into list_row cards with word and part-of-speech text, a Glide-loaded GIF
 * and a favorite toggle button. On each bind the FavoritesStore decides whether the row is a
 * favorite, and that answer is written into the button's background and its tag, "filled" or
 * "empty". The button's click handler reads only the tag to choose between adding and removing the
 * exercise, then flips both to match. Row taps reach the single static listener set through
 * setOnItemClickListener, together with the adapter position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import model.Exercise;
import favorites.FavoritesStore;
import alnono.losebellyfat.workoutforwomen.R;

public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordListViewHolder> {


    /**
     * Static, so one listener is shared by every WordListAdapter instance; each
     * setOnItemClickListener call replaces it for all of them.
     */
    static OnItemClickListener clickListener;
    /**
     * Source of every row; the constructor also assigns it to visibleItems, so both fields refer
     * to the same list.
     */
    private final List<Exercise> words;
    public List<Exercise> items = new ArrayList<>();
    FavoritesStore favoritesStore;
    public ArrayList<Exercise> visibleItems = new ArrayList<Exercise>();
    Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds one row's views; the row itself forwards taps to the shared listener, while the
     * favorite button toggles the store entry.
     */
    public class WordListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView cardView;
        TextView wordText;
        TextView partOfSpeechText;
        ImageButton favoriteButton;
        GifImageView gifImage;

        public WordListViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardViewID);
            wordText = (TextView) itemView.findViewById(R.id.txtView_Word);
            partOfSpeechText = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favoriteButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gifImage = (GifImageView) itemView.findViewById(R.id.gifImageView);
            itemView.setOnClickListener(this);

            favoriteButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The add branch needs an "empty" tag; a "filled" tag takes the
                            // remove branch.
                            if (favoriteButton.getTag().toString().equalsIgnoreCase("empty")) { // if favorite button is empty


                                // getAdapterPosition turns this holder into its current index in
                                // words, which selects the exercise to store.
                                favoritesStore.addFavorite(words.get(getAdapterPosition())); // store the new favorite

                                // Updating the tag here means the next tap on this button removes
                                // the entry without waiting for a rebind.
                                favoriteButton.setTag("filled");

                                Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.press, null);
                                Rect bounds = new Rect(0, 0, 24, 24);
                                d.setBounds(bounds);
                                favoriteButton.setBackground(d);

                                // A toast confirms adding only; the remove branch shows none.
                                Toast.makeText(itemView.getContext(), R.string.addToFavorites, Toast.LENGTH_SHORT).show();

                            } else { // if favorite button is filled

                                favoritesStore.removeFavorite(words.get(getAdapterPosition())); // remove the favorite

                                favoriteButton.setTag("empty");

                                Drawable d = ResourcesCompat.getDrawable(v.getResources(), R.drawable.pres, null);
                                Rect bounds = new Rect(0, 0, 24, 24);
                                d.setBounds(bounds);
                                favoriteButton.setBackground(d);

                            }
                        }
                    }

            );

        }

        @Override
        public void onClick(View v) {
            // Row taps do nothing until a listener has been registered on any instance.
            if (clickListener != null) {
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }


    }

    public WordListAdapter(Context context, List<Exercise> words) {
        // The constructor requires an ArrayList: the cast below throws ClassCastException for any
        // other List.
        this.words = words;

        this.context = context;
        favoritesStore = new FavoritesStore(this.context);
        this.visibleItems = (ArrayList<Exercise>) words;
    }

    /**
     * Loads the full favorites list from the store on each call and returns true at the first
     * entry whose getWord() matches the given exercise's by ==; a null list or no match returns
     * false.
     */
    public boolean isFavorite(Exercise word) {
        ArrayList<Exercise> favorites = favoritesStore.getFavorites();

        if (favorites != null) {
            for (Exercise w : favorites) if (w.getWord() == word.getWord()) return true;
        }

        return false;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public WordListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);

        // create ViewHolder
        WordListViewHolder vh = new WordListViewHolder(itemLayoutView);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(WordListViewHolder holder, int position) {
        // Every field is rebound, because a recycled holder keeps the previous row's text, image
        // and tag.
        Exercise word = words.get(position);
        holder.wordText.setText(word.getWord());
        holder.partOfSpeechText.setText(word.getPos());

        Glide.with(context).load(words.get(position).getGif()).into(holder.gifImage);

        // Background and tag are set as a pair, press with "filled" and pres with "empty", since a
        // later button tap relies only on the tag.
        if (isFavorite(word)) {
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.press, null);
            Rect bounds = new Rect(0, 0, 24, 24);
            d.setBounds(bounds);
            holder.favoriteButton.setBackground(d);
            holder.favoriteButton.setTag("filled");

        } else {
            Drawable d = ResourcesCompat.getDrawable(context.getResources(), R.drawable.pres, null);
            Rect bounds = new Rect(0, 0, 24, 24);
            d.setBounds(bounds);
            holder.favoriteButton.setBackground(d);
            holder.favoriteButton.setTag("empty");
        }


    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        WordListAdapter.clickListener = clickListener;
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Uses the same list that onBindViewHolder indexes, so each bound position is in range.
        return words.size();
    }


}
