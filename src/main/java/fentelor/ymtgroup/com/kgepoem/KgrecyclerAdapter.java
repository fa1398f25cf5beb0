/*
 * Shows an array of titles as RecyclerView cards in the ZawgyiOne font and opens KgShow for the
 * tapped row. Each ViewHolder listens for taps on its whole card and turns its position p into the
 * "title" extra p+1, which KgShow maps back to track index p. The titles array is held as passed
 * in, and its length sets the row count.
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

public class KgrecyclerAdapter extends RecyclerView.Adapter<KgrecyclerAdapter.ViewHolder> {
    private Context context;
    private String[] titlearray;
    private LayoutInflater inflater;
    /**
     * Holds only the most recently inflated card; each ViewHolder keeps its own view.
     */
    private View v;
    /**
     * One intent shared by all holders: each holder constructor replaces it with a new KgShow
     * intent, and a click sets the extra on whichever intent is current and starts it.
     */
    private Intent i;
    private Typeface tf;
    public KgrecyclerAdapter(Context context,String[] titlearray)
    {
        this.context=context;
        this.titlearray=titlearray;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public KgrecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to parent itself.
        v=inflater.inflate(R.layout.kgcard_view,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(KgrecyclerAdapter.ViewHolder holder, int position) {
        holder.title.setText(titlearray[position]);
        // The typeface is loaded from assets again on every bind; the field only keeps the latest
        // one.
        tf=Typeface.createFromAsset(context.getAssets(),"ZawgyiOne.ttf");
        holder.title.setTypeface(tf);
    }

    @Override
    public int getItemCount() {
        // titlearray must not be null; its length alone decides how many rows are bound.
        return titlearray.length;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.kgtitle);
            // The whole card is the click target, not just the title text.
            itemView.setOnClickListener(ViewHolder.this);
            i=new Intent(context,KgShow.class);
        }

        @Override
        public void onClick(View v) {
            // Row p sends title p+1; for example row 0 sends 1, and KgShow opens index 0. putExtra
            // replaces any earlier "title" on the shared intent, so only the latest tap's value is
            // sent. Positions without a case do nothing.
            switch (this.getPosition()){
                case 0:
                    i.putExtra("title",1);
                    // The intent is started from the context passed to the adapter, not from the
                    // clicked view.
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




            }

        }
    }
}
