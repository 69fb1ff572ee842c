/*
 * Binds exercise rows in a RecyclerView. Every row gets two texts, a GIF through Glide, and a
 * button whose tag, "filled" or "empty", mirrors whether isInRoutine found the item. The button's
 * handler reads that tag, calls addExercise or removeExercise on this adapter's RoutineStore, and
 * flips tag and icon, so store and button stay in step without a rebind. Row taps go to the
 * listener set on this instance, with the holder's adapter position.
 */
package app.routine3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.felipecsl.gifimageview.library.GifImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import exercisemodel.ExerciseItem;
import alnono.losebellyfat.workoutforwomen.R;
import storage.RoutineStore;

public class RoutineAdapter extends RecyclerView.Adapter<RoutineAdapter.RoutineViewHolder>{
    private List<ExerciseItem> exercises;
    /**
     * One listener per instance: the tabs of one pager are alive together, and each tab's taps must
     * reach that tab.
     */
    OnItemClickListener clickListener;
    public List<ExerciseItem> items = new ArrayList<>();
    int selectedPosition = -1;
    public ArrayList<ExerciseItem> itemList = new ArrayList<ExerciseItem>();
    RoutineStore routineStore;
    Context context;
    public RoutineAdapter(Context context,List<ExerciseItem> exercises) {
        this.exercises = exercises;
        this.context = context;
        // Every adapter opens its own RoutineStore on the given context. Membership checks and
        // toggles both use it.
        routineStore = new RoutineStore(this.context);
        // Points at the caller's list, not a copy. The cast accepts only an ArrayList and throws
        // ClassCastException for other List types.
        this.itemList= (ArrayList<ExerciseItem>) exercises;


    }

    /**
     * Reads the whole stored routine on every call, and it is called once per bind. An item
     * matches by its notas key, which names the item and its day. A null routine counts as not
     * contained.
     */
    public boolean isInRoutine(ExerciseItem exerciseItem){
        ArrayList<ExerciseItem> list = routineStore.getRoutine();
        if(list != null) {
            for (ExerciseItem favIterator : list) {
                if (favIterator.getNotas().equals(exerciseItem.getNotas()))
                    return true;
            }
        }
        return false;
    }


    @Override
    public void onBindViewHolder(RoutineViewHolder holder, int position) {
        ExerciseItem currentExercise = exercises.get(position);
        holder.wordView.setText(currentExercise.getWord());
        holder.posView.setText(currentExercise.getPos());
        // The load is bound to the constructor's context. A new load into a recycled gifView
        // supersedes that view's previous request.
        Glide.with(context).load(exercises.get(position).getGif()).into(holder.gifView);

        // Recycled holders carry the old row's tag, so tag and icon are rewritten on every bind.
        // Otherwise the toggle would add when it should remove, or the reverse.
        if(isInRoutine(currentExercise)){
            Drawable img = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_delete, null);
            img.setBounds(0, 0,24, 24);
            holder.favButton.setBackground(img);
            holder.favButton.setTag("filled");
        }else {
            Drawable img = ResourcesCompat.getDrawable(context.getResources(),
                    R.drawable.ic_add, null);
            img.setBounds(0, 0, 24, 24);
            holder.favButton.setBackground(img);
            holder.favButton.setTag("empty");

        }
    }

    @Override
    public RoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        // The holder constructor wires both listeners once per holder, so later binds only change
        // the text, image, tag and icon.
        return new RoutineViewHolder(v);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        // Replaces any earlier listener. Passing null makes row taps do nothing, because onClick
        // checks for null.
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class RoutineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView;
        TextView posView;
        GifImageView gifView;
        ImageButton favButton;

        public RoutineViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            posView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gifView = (GifImageView) itemView.findViewById(R.id.gifImageView);

            itemView.setOnClickListener(this);

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the tag decides between adding and removing. Because it flips right
                    // after the store call, repeated clicks alternate without reading the store.
                    if(favButton.getTag().toString().equalsIgnoreCase("empty")){
                        getOuter().routineStore.addExercise(exercises.get(getAdapterPosition()));
                        favButton.setTag("filled");
                        Drawable img = ResourcesCompat.getDrawable(v.getResources(),
                                R.drawable.ic_delete, null);
                        img.setBounds(0, 0,24, 24);
                        favButton.setBackground(img);
                        // Adding shows a short toast. Removing only swaps the icon back to ic_add.
                        Toast.makeText(itemView.getContext(),R.string.addToRoutine, Toast.LENGTH_SHORT)
                                .show();
                    }
                    else {
                        routineStore.removeExercise(exercises.get(getAdapterPosition()));
                        favButton.setTag("empty");
                        Drawable img = ResourcesCompat.getDrawable(v.getResources(),
                                R.drawable.ic_add, null);
                        img.setBounds(0, 0, 24, 24);
                        favButton.setBackground(img);
                    }
                }
            });


        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The position is read when the tap happens, so it follows any moves since the
                // bind.
                clickListener.onItemClick(v, getAdapterPosition());
            }

        }
        final RoutineAdapter getOuter() {
            return RoutineAdapter.this;
        }
    }
}
