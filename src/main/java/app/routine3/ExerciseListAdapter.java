/*
 * Binds exercise rows for a RecyclerView. Each row shows two texts, a GIF loaded with Glide, and a
 * toggle button that adds the row's item to, or removes it from, a RoutineStore. onBindViewHolder
 * asks isInRoutine and records the answer in the button's tag as "filled" or "empty", together
 * with a matching icon. The button's click handler reads only that tag to choose addExercise or
 * removeExercise, then flips the tag and icon. Taps on the row itself go to one static
 * ListItemClickListener with the adapter position.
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

public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ExerciseViewHolder>{
    private List<ExerciseItem> exercises;
    /**
     * Static, so every instance of this adapter shares one listener, and the latest
     * setOnItemClickListener call replaces it for all of them.
     */
    static ListItemClickListener clickListener;
    public List<ExerciseItem> items = new ArrayList<>();
    int selectedPosition = -1;
    public ArrayList<ExerciseItem> itemList = new ArrayList<ExerciseItem>();
    RoutineStore routineStore;
    Context context;

    public ExerciseListAdapter(Context context, List<ExerciseItem> exercises) {
        this.exercises = exercises;
        this.context = context;
        // Each adapter opens its own RoutineStore on the given context. Both the bind check and
        // the toggle go through it.
        routineStore = new RoutineStore(this.context);
        // Aliases the list passed in rather than copying it. The cast requires an ArrayList; any
        // other List type fails here with ClassCastException.
        this.itemList= (ArrayList<ExerciseItem>) exercises;


    }

    /**
     * Queries routineStore on each call, which means once per bound row. An item counts as present
     * when some stored item has its notas key, which names the item and its day. A null from
     * getRoutine() gives false.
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
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {
        ExerciseItem currentExercise = exercises.get(position);
        holder.wordView.setText(currentExercise.getWord());
        holder.posView.setText(currentExercise.getPos());
        // Glide.with(context) ties the load to the constructor's context. Loading into a recycled
        // gifView replaces that view's earlier request.
        Glide.with(context).load(exercises.get(position).getGif()).into(holder.gifView);

        // Tag and icon are reset on every bind because holders are recycled. Without this, a
        // reused row would keep the previous item's tag and the toggle would act the wrong way.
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
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_mirutina, parent, false);
        // Listeners are attached once per created holder, not per bind, so they read the position
        // and tag at click time.
        return new ExerciseViewHolder(v);
    }

    public void setOnItemClickListener(ListItemClickListener clickListener) {
        ExerciseListAdapter.clickListener = clickListener;
    }

    public interface ListItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    public class ExerciseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView wordView;
        TextView posView;
        GifImageView gifView;
        ImageButton favButton;

        public ExerciseViewHolder(View itemView) {
            super(itemView);
            wordView = (TextView) itemView.findViewById(R.id.txtView_Word);
            posView = (TextView) itemView.findViewById(R.id.txtView_PartOfSpeech);
            favButton = (ImageButton) itemView.findViewById(R.id.imgButton_Favourite);
            gifView = (GifImageView) itemView.findViewById(R.id.gifImageView);

            itemView.setOnClickListener(this);

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag set during bind picks the action. Flipping it after the store call
                    // makes the next click do the opposite without querying the store again.
                    if(favButton.getTag().toString().equalsIgnoreCase("empty")){
                        // getOuter().routineStore and the bare routineStore in the else branch are
                        // the same enclosing adapter field.
                        getOuter().routineStore.addExercise(exercises.get(getAdapterPosition()));
                        favButton.setTag("filled");
                        Drawable img = ResourcesCompat.getDrawable(v.getResources(),
                                R.drawable.ic_delete, null);
                        img.setBounds(0, 0,24, 24);
                        favButton.setBackground(img);
                        // Only adding shows a toast; removal just swaps the icon.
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
                // getAdapterPosition is taken at click time, so the index reflects moves made
                // after the row was bound.
                clickListener.onItemClick(v, getAdapterPosition());
            }

        }
        final ExerciseListAdapter getOuter() {
            return ExerciseListAdapter.this;
        }
    }
}
