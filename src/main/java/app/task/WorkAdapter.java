/*
 * RecyclerView adapter that shows the work list of one of three fragment kinds, chosen once by
 * viewType: 0 for WorkFragment, 1 for TaskListFragment and any other value for
 * YoutubeTaskFragment. Every method casts the host to that kind, so viewType and host must agree
 * or a ClassCastException follows. Each bind copies the row's map into the host's pendingParams
 * and fills the description, id label, title and icon. It then attaches a WorkClickListener built
 * from the row's values. All three kinds inflate the same item layout.
 */
package app.task;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.click.WorkClickListener;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.app.dalvelio.R;

public final class WorkAdapter extends RecyclerView.Adapter<ViewHolder>
{
    /**
     * Must be the fragment kind named by viewType; its workList supplies both the item count and
     * each row.
     */
    public final Fragment host;


      /**
       * Fixed per adapter and used in place of RecyclerView's per-item view type, so every row of
       * one adapter uses the same holder class.
       */
      public final int viewType;
  

    public WorkAdapter(int viewType, Fragment host) {
        this.viewType = viewType;
        this.host = host;
    } 
   
    @Override
    public final int getItemCount() {
       
		switch(viewType){
            case 0:
                // The count is read from the host's list on each call, so changes to that list
                // show only after the adapter is notified or replaced.
                return ((WorkFragment)(host)).workList.size();
                
			case 1:
             	return ((TaskListFragment)(host)).workList.size();
             
            default:
              	return ((YoutubeTaskFragment)(host)).workList.size();
            
        }
	}


    @Override
    public final void onBindViewHolder(ViewHolder videoViewHolder, int i) {
		switch(viewType){
            case 0:
                WorkViewHolder holder=(WorkViewHolder)(videoViewHolder);
       WorkFragment fragment =(WorkFragment)(host);
          
            // Get task data !
            fragment.pendingParams=fragment.workList.get(i);
            
            // pendingParams is host state overwritten on every bind, so it ends up holding the
            // most recently bound row. Work_ID and Work_Type must be present, since
            // workType.contains is called without a null check.
            String workId=fragment.pendingParams.get("Work_ID");
            String workType=fragment.pendingParams.get("Work_Type");
            
            String workLink=fragment.pendingParams.get("Work_link");
             String Driscription=fragment.pendingParams.get("Work_Driscription");
            // set task data !
            holder.descriptionText.setText(fragment.getString(R.string.description_label)+Driscription);
             // The id label is #_ followed by Work_ID, e.g. #_17 for Work_ID 17.
             String idLabel = "#_" + workId;
            holder.idText.setText(idLabel);

            // Substring test with YT first, so a type containing both YT and FB is shown as
            // YouTube; a type with neither gets no title or icon set here.
            if(workType.contains("YT")){
             // Youtube task 
                 holder.titleText.setText("Youtube Work.");
               
                holder.icon.setImageResource(2131231102);
                  
            }
            else if(workType.contains("FB")){
                // Facebook task 
                holder.titleText.setText("Facebook Work.");
              
                holder.icon.setImageResource(2131230926);
               
            }
            // A listener is built on each bind with this row's values, replacing the one left from
            // the holder's previous row.
            WorkClickListener videoAdapter=new WorkClickListener(this,workType,workId,workLink,1);
           holder.actionButton.setOnClickListener(videoAdapter);
                break;
			case 1:
             	WorkViewHolder2 taskHolder=(WorkViewHolder2)(videoViewHolder);
				TaskListFragment task_fragment = (TaskListFragment)(host);

            // Get task data !
            task_fragment.pendingParams=task_fragment.workList.get(i);
            String work = task_fragment.pendingParams.get("Work_ID");
            String taskType=task_fragment.pendingParams.get("Work_Type");
            String taskLink=task_fragment.pendingParams.get("Work_link");
             String Driscription_task= task_fragment.pendingParams.get("Work_Driscription");
            
            taskHolder.dateView.setText(task_fragment.getString(R.string.description_label)+Driscription_task);
            
                String taskIdLabel = "#_" + work;
            
            taskHolder.typeView.setText(taskIdLabel);
			
            // Unlike the other two branches, this one also recognises TT.
            if(taskType.contains("YT")){
                // Youtube task 
                taskHolder.nameView.setText("Youtube Work.");
              
                taskHolder.thumbnail.setImageResource(2131231102);
            }
            else if(taskType.contains("FB")){
                // Facebook task 
                taskHolder.nameView.setText("Facebook Work.");
              
                taskHolder.thumbnail.setImageResource(2131230926);
            } else if(taskType.contains("TT")){
                 // TikTok task 
                taskHolder.nameView.setText("TikTok Work.");
                taskHolder.thumbnail.setImageResource(2131231087);
            }
			// Passes the id, link and type in that order, with 2 as the last argument.
			videoAdapter=new WorkClickListener(this,work,taskLink,taskType,2);
            taskHolder.actionButton.setOnClickListener(videoAdapter);
         
                break;
            default:
                WorkViewHolder3 youtubeHolder=(WorkViewHolder3)(videoViewHolder);
                

                YoutubeTaskFragment youtubeFragment =(YoutubeTaskFragment)(host);

            // Get task data
            youtubeFragment.pendingParams=youtubeFragment.workList.get(i);
            // Same binding as case 0 but through WorkViewHolder3, whose descriptionText gets the
            // id label and linkText the description.
            workId=youtubeFragment.pendingParams.get("Work_ID");
            workType=youtubeFragment.pendingParams.get("Work_Type");
            
            workLink=youtubeFragment.pendingParams.get("Work_link");
              Driscription=youtubeFragment.pendingParams.get("Work_Driscription");
            // set task data !
            youtubeHolder.linkText.setText(youtubeFragment.getString(R.string.description_label)+Driscription);
             idLabel = "#_" + workId;
            youtubeHolder.descriptionText.setText(idLabel);

            if(workType.contains("YT")){
                 // Youtube task 
                 youtubeHolder.titleText.setText("Youtube Work.");
               
                 youtubeHolder.thumbnail.setImageResource(2131231102);
                  
            }
            else if(workType.contains("FB")){
                // Facebook task 
                 youtubeHolder.titleText.setText("Facebook Work.");
              
                 youtubeHolder.thumbnail.setImageResource(2131230926);
               
            }
            videoAdapter=new WorkClickListener(this,workType,workId,workLink,3);
           youtubeHolder.actionButton.setOnClickListener(videoAdapter);
    
                
        }
	}

  
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
       // Switches on the adapter's viewType field; the itemType argument is not used.
       switch(viewType){
            case 0:
            LayoutInflater inflater=host.getLayoutInflater();
            // Each case inflates this same layout and looks up the same five view ids, storing
            // them in differently named holder fields.
            View itemView=inflater.inflate(2131558577,parent,false);
            WorkViewHolder holder=new WorkViewHolder(itemView);
         
            holder.icon=(ImageView) itemView.findViewById(2131362118);
             
            holder.titleText=(TextView) itemView.findViewById(2131362456);
            
            holder.idText=(TextView) itemView.findViewById(2131362455);
            
            holder.descriptionText=(TextView) itemView.findViewById(2131362015);
			
            holder.actionButton=(Button) itemView.findViewById(2131362458);
			return holder;
            case 1:
            inflater=host.getLayoutInflater();
            itemView=inflater.inflate(2131558577,parent,false);
            WorkViewHolder2 taskHolder=new WorkViewHolder2(itemView);
         
            // In WorkViewHolder2 the description view is stored as dateView and the id view as
            // typeView, and onBindViewHolder fills them that way.
            taskHolder.thumbnail=(ImageView) itemView.findViewById(2131362118);
             
            taskHolder.nameView=(TextView) itemView.findViewById(2131362456);
            
            taskHolder.typeView=(TextView) itemView.findViewById(2131362455);
            
            taskHolder.dateView=(TextView) itemView.findViewById(2131362015);
			
		
			taskHolder.actionButton=(Button) itemView.findViewById(2131362458);
            return taskHolder;
            default:
            inflater=host.getLayoutInflater();
            itemView=inflater.inflate(2131558577,parent,false);
            WorkViewHolder3 youtubeHolder=new WorkViewHolder3(itemView);
      
            
             // Here the id view, called idText or typeView in the other holders, is stored as
             // descriptionText, and the description view as linkText.
             youtubeHolder.thumbnail=(ImageView) itemView.findViewById(2131362118);
            
            youtubeHolder.titleText=(TextView) itemView.findViewById(2131362456);
            youtubeHolder.descriptionText=(TextView) itemView.findViewById(2131362455);
            
            youtubeHolder.linkText=(TextView) itemView.findViewById(2131362015);
			
			youtubeHolder.actionButton=(Button) itemView.findViewById(2131362458);
             return youtubeHolder;

    }
}

}
