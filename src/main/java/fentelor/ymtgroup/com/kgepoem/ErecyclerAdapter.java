/*
 * Backs a RecyclerView list of titles and opens the Eshow screen when a row is tapped.
 * RecyclerView calls getItemCount for the row count, onCreateViewHolder to inflate an ecard_view
 * row, and onBindViewHolder to put the string at that position into the row's etitle text view in
 * the ZawgyiOne.ttf asset font. Each ViewHolder listens for clicks on its whole row and keeps one
 * Intent aimed at Eshow. On a click it puts the row's one-based number into that Intent and starts
 * the activity through the adapter's context.
 */
package fentelor.ymtgroup.com.kgepoem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ViewHolder is a non-static inner class, so every holder can use this adapter's context field to
 * build and start its Intent.
 */
public class ErecyclerAdapter extends RecyclerView.Adapter<ErecyclerAdapter.ViewHolder>{
    private LayoutInflater inflater;
    /**
     * Row labels: the array's length fixes the row count, and index i is shown at position i.
     */
    private String[]titlearray;
    /**
     * Used to create the inflater, to read the font from assets, and by each ViewHolder to build
     * and start Intents.
     */
    private Context context;
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it,
     * so it does not refer to any particular row.
     */
    private View v;
    /**
     * Reassigned on every bind, so it holds the typeface loaded by the latest onBindViewHolder
     * call.
     */
    private Typeface tf;

    /**
     * The array is stored by reference, so later changes to its elements appear in rows that are
     * bound after the change.
     */
    public ErecyclerAdapter(Context context, String[]titlearray){
        this.context=context;
        this.titlearray=titlearray;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to RecyclerView itself.
        v=inflater.inflate(R.layout.ecard_view,parent,false);
        return new ErecyclerAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
          // position stays within titlearray because getItemCount returns the array's length.
          holder.title.setText(titlearray[position]);
        // The font is loaded and applied on every bind, so a recycled row shows its new title in
        // the same typeface.
        tf=Typeface.createFromAsset(context.getAssets(),"ZawgyiOne.ttf");
        holder.title.setTypeface(tf);
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty list, and then no holder is created or bound.
        return titlearray.length;
    }

    /**
     * The holder registers itself as the click listener of its row view, so a tap anywhere on the
     * row reaches onClick.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView title;
        private Intent i;
        public ViewHolder(View itemView) {
            super(itemView);
            // etitle must exist in the ecard_view layout, or title would be null and
            // onBindViewHolder would fail when it sets the text.
            title=itemView.findViewById(R.id.etitle);
            itemView.setOnClickListener(this);
            // Built once per holder and reused on every click. putExtra under the same "title" key
            // replaces the earlier value, so each launch carries only the number of the row that
            // was just tapped.
            i=new Intent(context,Eshow.class);
        }

        @Override
        public void onClick(View v) {
            // Opens Eshow with the 1-based number of the clicked item (positions 0 to 50 only)
            switch(this.getPosition()){
                // Each case sends its position plus one as an int extra under "title". For
                // example, the first row (position 0) sends 1 and the twenty-first row (position
                // 20) sends 21. The extra is set before startActivity so that the launched screen
                // receives it.
                case 0:
                    i.putExtra("title",1);
                    context.startActivity(i);
                    break;
                case 1:
                    i.putExtra("title",2);
                    context.startActivity(i);
                    break;
                case 2:
                    i.putExtra("title",3);
                    context.startActivity(i);
                    break;
                case 3:
                    i.putExtra("title",4);
                    context.startActivity(i);
                    break;
                case 4:
                    i.putExtra("title",5);
                    context.startActivity(i);
                    break;
                case 5:
                    i.putExtra("title",6);
                    context.startActivity(i);
                    break;
                case 6:
                    i.putExtra("title",7);
                    context.startActivity(i);
                    break;
                case 7:
                    i.putExtra("title",8);
                    context.startActivity(i);
                    break;
                case 8:
                    i.putExtra("title",9);
                    context.startActivity(i);
                    break;
                case 9:
                    i.putExtra("title",10);
                    context.startActivity(i);
                    break;
                case 10:
                    i.putExtra("title",11);
                    context.startActivity(i);
                    break;
                case 11:
                    i.putExtra("title",12);
                    context.startActivity(i);
                    break;
                case 12:
                    i.putExtra("title",13);
                    context.startActivity(i);
                    break;
                case 13:
                    i.putExtra("title",14);
                    context.startActivity(i);
                    break;
                case 14:
                    i.putExtra("title",15);
                    context.startActivity(i);
                    break;
                case 15:
                    i.putExtra("title",16);
                    context.startActivity(i);
                    break;
                case 16:
                    i.putExtra("title",17);
                    context.startActivity(i);
                    break;
                case 17:
                    i.putExtra("title",18);
                    context.startActivity(i);
                    break;
                case 18:
                    i.putExtra("title",19);
                    context.startActivity(i);
                    break;
                case 19:
                    i.putExtra("title",20);
                    context.startActivity(i);
                    break;
                case 20:
                    i.putExtra("title",21);
                    context.startActivity(i);
                    break;
                case 21:
                    i.putExtra("title",22);
                    context.startActivity(i);
                    break;
                case 22:
                    i.putExtra("title",23);
                    context.startActivity(i);
                    break;
                case 23:
                    i.putExtra("title",24);
                    context.startActivity(i);
                    break;
                case 24:
                    i.putExtra("title",25);
                    context.startActivity(i);
                    break;
                case 25:
                    i.putExtra("title",26);
                    context.startActivity(i);
                    break;
                case 26:
                    i.putExtra("title",27);
                    context.startActivity(i);
                    break;
                case 27:
                    i.putExtra("title",28);
                    context.startActivity(i);
                    break;
                case 28:
                    i.putExtra("title",29);
                    context.startActivity(i);
                    break;
                case 29:
                    i.putExtra("title",30);
                    context.startActivity(i);
                    break;
                case 30:
                    i.putExtra("title",31);
                    context.startActivity(i);
                    break;
                case 31:
                    i.putExtra("title",32);
                    context.startActivity(i);
                    break;
                case 32:
                    i.putExtra("title",33);
                    context.startActivity(i);
                    break;
                case 33:
                    i.putExtra("title",34);
                    context.startActivity(i);
                    break;
                case 34:
                    i.putExtra("title",35);
                    context.startActivity(i);
                    break;
                case 35:
                    i.putExtra("title",36);
                    context.startActivity(i);
                    break;
                case 36:
                    i.putExtra("title",37);
                    context.startActivity(i);
                    break;
                case 37:
                    i.putExtra("title",38);
                    context.startActivity(i);
                    break;
                case 38:
                    i.putExtra("title",39);
                    context.startActivity(i);
                    break;
                case 39:
                    i.putExtra("title",40);
                    context.startActivity(i);
                    break;
                case 40:
                    i.putExtra("title",41);
                    context.startActivity(i);
                    break;
                case 41:
                    i.putExtra("title",42);
                    context.startActivity(i);
                    break;
                case 42:
                    i.putExtra("title",43);
                    context.startActivity(i);
                    break;
                case 43:
                    i.putExtra("title",44);
                    context.startActivity(i);
                    break;
                case 44:
                    i.putExtra("title",45);
                    context.startActivity(i);
                    break;
                case 45:
                    i.putExtra("title",46);
                    context.startActivity(i);
                    break;
                case 46:
                    i.putExtra("title",47);
                    context.startActivity(i);
                    break;
                case 47:
                    i.putExtra("title",48);
                    context.startActivity(i);
                    break;
                case 48:
                    i.putExtra("title",49);
                    context.startActivity(i);
                    break;
                case 49:
                    i.putExtra("title",50);
                    context.startActivity(i);
                    break;
                // This is the last case. With no default branch, a click at any higher position
                // leaves the switch without starting anything.
                case 50:
                    i.putExtra("title",51);
                    context.startActivity(i);
                    break;
            }
        }
    }
}
