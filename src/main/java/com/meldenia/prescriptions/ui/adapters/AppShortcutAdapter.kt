/*
 * Shows a list of intents as rows carrying the label and icon of the app each intent targets, and
 * reports a tap to the caller as that row's position. Each bind looks up the label and icon
 * through the package manager.
 */
package com.meldenia.prescriptions.ui.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldenia.prescriptions.R

class AppShortcutAdapter(
    context: Context,
    private val intents: List<Intent>,
    private val callback: (Int) -> Unit
) : RecyclerView.Adapter<AppShortcutAdapter.AppShortcutViewHolder>() {

    class AppShortcutViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Taken once from the constructor's context and reused for every row.
     */
    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val packageManager = context.packageManager

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppShortcutViewHolder {
        val view = layoutInflater.inflate(R.layout.item_generic, parent, false)
        return AppShortcutViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppShortcutViewHolder, position: Int) {
        val intent = intents[position]

        // Reads adapterPosition when the tap happens rather than capturing position, so the
        // callback gets the row's current index, which can be RecyclerView.NO_POSITION while the
        // row is being removed.
        holder.itemView.setOnClickListener {
            callback(holder.adapterPosition)
        }

        val appNameTextView = holder.itemView.findViewById<TextView>(R.id.item_generic_title)
        val appIconImageView = holder.itemView.findViewById<ImageView>(R.id.item_generic_icon)

        // Each intent must name a package: a null package throws here, and getApplicationInfo
        // throws NameNotFoundException if that package isn't installed.
        val appName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(intent.getPackage()!!, 0))
        appNameTextView.text = appName

        val icon = packageManager.getApplicationIcon(intent.getPackage()!!)
        appIconImageView.setImageDrawable(icon)
    }

    override fun getItemCount(): Int = intents.size
}
