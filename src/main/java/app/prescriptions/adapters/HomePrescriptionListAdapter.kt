/*
 * Shows a home-screen prescription list in a RecyclerView, built from a closed set of row kinds
 * that each carry a fixed integer view type. The caller hands a complete list to updateItems;
 * getItemViewType reads each row's type, onCreateViewHolder inflates the matching binding for that
 * type, and onBindViewHolder fills the holder from the row at that position. User actions on rows
 * are not handled here but forwarded to the PrescriptionListener. Medication rows hold a mutable
 * selection flag that the card's click handler flips in place, so the adapter's list doubles as
 * the selection state the listener is told about.
 */
package app.prescriptions.adapters

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.CardItemBinding5
import app.binding.CardSummaryBinding
import app.binding.DividerBinding
import app.binding.FrameBinding2
import app.binding.FrameTextBinding3
import app.binding.FrameTextBinding4
import app.binding.ImageCardBinding2
import app.binding.UpdateProfileBinding
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.MedicationListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.MedicationUnavailableListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.NoMedicationsListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.NoticeListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.UpdateExemptionListItem
import app.prescriptions.adapters.HomePrescriptionListAdapter.PrescriptionListItem.UpdateProfileListItem
import com.meldenia.prescriptions.DrawableIds
import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.engine.api.Medication
import com.meldenia.prescriptions.ui.util.DiffCallback

class HomePrescriptionListAdapter(private val context: Context,
                                  private val prescriptionListener: PrescriptionListener) :
    RecyclerView.Adapter<HomePrescriptionListAdapter.PrescriptionViewHolder>() {

    /**
     * Each subclass fixes its view type at construction, and that number is what getItemViewType
     * returns and onCreateViewHolder switches on, so every value used here needs a branch there or
     * creation throws.
     */
    sealed class PrescriptionListItem(val viewType: Int) {

        companion object {
            const val VIEW_TYPE_DIVIDER = 0
            const val VIEW_TYPE_MEDICATION = 1
            const val VIEW_TYPE_FOOTER = 2
            const val VIEW_TYPE_UPDATE_PROFILE = 3
            const val VIEW_TYPE_UPDATE_EXEMPTION = 4
            const val VIEW_TYPE_NOTICE = 5
            const val VIEW_TYPE_MEDICATION_UNAVAILABLE = 6
            const val VIEW_TYPE_RETRIEVE_ERROR = 7
            const val VIEW_TYPE_NO_MEDICATIONS = 8
        }

        object FooterListItem : PrescriptionListItem(VIEW_TYPE_FOOTER)
        object UpdateProfileListItem : PrescriptionListItem(VIEW_TYPE_UPDATE_PROFILE)
        object UpdateExemptionListItem : PrescriptionListItem(VIEW_TYPE_UPDATE_EXEMPTION)
        object RetrieveErrorListItem : PrescriptionListItem(VIEW_TYPE_RETRIEVE_ERROR)

        /**
         * isSelected is a var because bindMedication's click handler toggles it on this very
         * instance; the listener then receives the changed item.
         */
        data class MedicationListItem(val medication: Medication, var isSelected: Boolean) :
            PrescriptionListItem(VIEW_TYPE_MEDICATION) {

            // Equality ignores the selection state
            override fun equals(other: Any?): Boolean {
                // Two items for the same medication are equal whether or not either is selected;
                // for example, the item (m, true) equals (m, false) and shares its hash, so a diff
                // between them sees no change.
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as MedicationListItem

                if (medication != other.medication) return false

                return true
            }

            /**
             * Hashing only the medication keeps hashCode consistent with the equality above.
             */
            override fun hashCode(): Int {
                return medication.hashCode()
            }
        }

        data class MedicationUnavailableListItem(val medication: Medication) :
            PrescriptionListItem(VIEW_TYPE_MEDICATION_UNAVAILABLE)
        /**
         * A notice can carry a string resource or literal text; bindNotice prefers the resource
         * when both are set.
         */
        data class NoticeListItem(val messageRes: Int? = null, val message: String? = null) :
            PrescriptionListItem(VIEW_TYPE_NOTICE)

        data class NoMedicationsListItem(val userFirstName: String) :
            PrescriptionListItem(VIEW_TYPE_NO_MEDICATIONS)
    }

    /**
     * Holder subclasses map one-to-one to view types, which lets onBindViewHolder choose a bind
     * method by holder class alone.
     */
    sealed class PrescriptionViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        data class Divider(val binding: DividerBinding) : PrescriptionViewHolder(binding)
        data class Footer(val binding: FrameTextBinding3) : PrescriptionViewHolder(binding)
        data class Medication(val binding: CardSummaryBinding) : PrescriptionViewHolder(binding)
        data class MedicationUnavailable(val binding: CardSummaryBinding) : PrescriptionViewHolder(binding)
        data class UpdateExemption(val binding: CardItemBinding5) : PrescriptionViewHolder(binding)
        data class UpdateProfile(val binding: UpdateProfileBinding) : PrescriptionViewHolder(binding)
        data class Notice(val binding: ImageCardBinding2) : PrescriptionViewHolder(binding)
        data class RetrieveError(val binding: FrameTextBinding4) : PrescriptionViewHolder(binding)
        data class NoMedications(val binding: FrameBinding2) : PrescriptionViewHolder(binding)
    }

    interface PrescriptionListener {
        fun onUpdateProfileRequested(item: PrescriptionListItem.UpdateProfileListItem)
        fun onUpdateProfileRequestedNoItem()
        fun onUpdateExemptionRequested(item: PrescriptionListItem.UpdateExemptionListItem)
        fun onMedicationSelectionChanged(item: PrescriptionListItem.MedicationListItem)
        fun onPrimaryAction()
    }

    /**
     * Backing list for every position-based callback below; it is replaced wholesale only by
     * updateItems.
     */
    private val items = mutableListOf<PrescriptionListItem>()

    private fun bindFooter(binding: FrameTextBinding3) {
        // The listener is reset on every bind, so a recycled footer never keeps a stale handler.
        binding.messageText.setOnClickListener {
            prescriptionListener.onPrimaryAction()
        }

        with(binding.messageText) {
            text = binding.root.context.getString(StringResourceIds.footerButtonText)
        }
    }

    private fun bindNotice(binding: ImageCardBinding2, item: NoticeListItem) {
        // A resource id wins over the literal message; when both are null the text is set to null
        // and the view shows nothing.
        binding.titleText.text = item.messageRes?.let {
            context.getString(it)
        } ?: item.message
    }

    /**
     * Every bind sets alpha, enabled state, click listeners and icon explicitly, so a recycled
     * card carries nothing over from the row it showed before.
     */
    private fun bindMedication(binding: CardSummaryBinding, item: MedicationListItem) {
        binding.cardSummarySubtitle.text = item.medication.title
        binding.cardSummaryTitle.text = item.medication.description

        // A selectable item
        binding.cardSummaryContent.alpha = 1F
        binding.cardContainer.isEnabled = true
        // The click flips the flag first and notifies the listener, then plays the transition
        // animation toward the new state instead of swapping in the static icon.
        binding.cardContainer.setOnClickListener {
            item.isSelected = !item.isSelected
            prescriptionListener.onMedicationSelectionChanged(item)
            // Set the correct animated selection vector for the current state
            if (item.isSelected) {
                (ContextCompat.getDrawable(context,
                    DrawableIds.toSelectedAnimation) as AnimatedVectorDrawable).also {
                    binding.cardSummaryThumbnail.setImageDrawable(it)
                    it.start()
                }
            } else {
                (ContextCompat.getDrawable(context,
                    DrawableIds.toUnselectedAnimation) as AnimatedVectorDrawable).also {
                    binding.cardSummaryThumbnail.setImageDrawable(it)
                    it.start()
                }
            }
        }
        binding.cardSummaryThumbnail.isEnabled = true
        // Taps on the thumbnail are routed through the container's click so both targets share one
        // toggle path.
        binding.cardSummaryThumbnail.setOnClickListener {
            binding.cardContainer.performClick()
        }
        // On bind the static icon matching the stored flag is shown, so a rebound row jumps
        // straight to its current state with no animation.
        if (item.isSelected)
            binding.cardSummaryThumbnail.setImageDrawable(ContextCompat.getDrawable(context,
                DrawableIds.selectedIcon))
        else
            binding.cardSummaryThumbnail.setImageDrawable(ContextCompat.getDrawable(context,
                DrawableIds.unselectedIcon))
    }

    private fun bindMedicationUnavailable(
        binding: CardSummaryBinding,
        item: MedicationUnavailableListItem) {
        binding.cardSummarySubtitle.text = item.medication.title
        binding.cardSummaryTitle.text = item.medication.description
        // Unavailable medications reuse the medication card layout but are dimmed to half opacity
        // and made inert by disabling both views and clearing their listeners.
        binding.cardSummaryContent.alpha = .5F

        binding.cardContainer.isEnabled = false
        binding.cardContainer.setOnClickListener(null)
        binding.cardSummaryThumbnail.isEnabled = false
        binding.cardSummaryThumbnail.setOnClickListener(null)
        binding.cardSummaryThumbnail.setImageDrawable(
            ContextCompat.getDrawable(context,
                DrawableIds.unselectedIcon))
    }

    private fun bindRetrieveError(binding: FrameTextBinding4) {
        binding.text.text = context.getString(StringResourceIds.retrieveErrorMessage)
    }

    private fun bindNoMedications(binding: FrameBinding2, item: NoMedicationsListItem) {
        // The user's first name is passed as a format argument to the message resource.
        binding.label.text = context.getString(StringResourceIds.noMedicationsMessage, item.userFirstName)
    }

    private fun bindUpdateExemption(binding: CardItemBinding5, item: UpdateExemptionListItem) {
        // The card and its menu button both raise the same exemption request with the same item.
        binding.card.setOnClickListener { prescriptionListener.onUpdateExemptionRequested(item) }
        binding.menuButton.setOnClickListener { prescriptionListener.onUpdateExemptionRequested(item) }
    }

    private fun bindUpdateProfile(binding: UpdateProfileBinding, item: UpdateProfileListItem) {
        // The update button and the profile row call different listener methods; only the row
        // passes the item along.
        binding.updateButton.setOnClickListener {
            prescriptionListener.onUpdateProfileRequestedNoItem()
        }
        binding.profileRow.setOnClickListener {
            prescriptionListener.onUpdateProfileRequested(item)
        }
    }

    override fun onBindViewHolder(holder: PrescriptionViewHolder, position: Int) {
        // The holder was created for the view type of the item at this position, so each cast
        // below matches the holder's branch.
        val item = items[position]
        when (holder) {
            is PrescriptionViewHolder.UpdateProfile -> bindUpdateProfile(holder.binding, item as UpdateProfileListItem)
            is PrescriptionViewHolder.Medication -> bindMedication(holder.binding, item as MedicationListItem)
            is PrescriptionViewHolder.MedicationUnavailable -> bindMedicationUnavailable(holder.binding, item as MedicationUnavailableListItem)
            is PrescriptionViewHolder.UpdateExemption -> bindUpdateExemption(holder.binding, item as UpdateExemptionListItem)
            is PrescriptionViewHolder.Footer -> bindFooter(holder.binding)
            is PrescriptionViewHolder.Notice -> bindNotice(holder.binding, item as NoticeListItem)
            is PrescriptionViewHolder.NoMedications -> bindNoMedications(holder.binding, item as NoMedicationsListItem)
            is PrescriptionViewHolder.RetrieveError -> bindRetrieveError(holder.binding)
            // Dividers have nothing to bind
            is PrescriptionViewHolder.Divider -> Unit
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): PrescriptionViewHolder {
        // The inflater comes from the adapter's own context rather than from the parent view.
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            as LayoutInflater
        return when (viewType) {
            PrescriptionListItem.VIEW_TYPE_MEDICATION -> PrescriptionViewHolder.Medication(
                CardSummaryBinding.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_FOOTER -> PrescriptionViewHolder.Footer(
                FrameTextBinding3.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_MEDICATION_UNAVAILABLE ->
                PrescriptionViewHolder.MedicationUnavailable(
                    CardSummaryBinding.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_UPDATE_PROFILE -> PrescriptionViewHolder.UpdateProfile(
                UpdateProfileBinding.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_UPDATE_EXEMPTION -> PrescriptionViewHolder.UpdateExemption(
                CardItemBinding5.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_RETRIEVE_ERROR -> PrescriptionViewHolder.RetrieveError(
                FrameTextBinding4.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_NOTICE -> PrescriptionViewHolder.Notice(
                ImageCardBinding2.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_NO_MEDICATIONS -> PrescriptionViewHolder.NoMedications(
                FrameBinding2.inflate(layoutInflater, parent, false))
            PrescriptionListItem.VIEW_TYPE_DIVIDER -> PrescriptionViewHolder.Divider(
                DividerBinding.inflate(layoutInflater, parent, false))
            else -> {
                // A view type with no branch here fails fast instead of returning a holder that
                // binding could not handle.
                throw RuntimeException("Unknown view type $viewType")
            }
        }
    }

    fun updateItems(items: List<PrescriptionListItem>) {
        // The diff callback is built from the current list and the incoming one before the stored
        // list is replaced.
        val diffCallback = DiffCallback(this.items, items)
        this.items.clear()
        this.items.addAll(items)
        diffCallback.dispatchUpdates(this)

        /*
         * Medication items compare equal regardless of their selection state,
         * so rebind all of them explicitly to show the current state
         */
        items.filterIsInstance<MedicationListItem>()
            .map { items.indexOf(it) }
            .forEach { notifyItemChanged(it) }
    }

    /**
     * The count follows the stored list, so it changes only through updateItems.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the number fixed by the item's subclass, which decides the holder that
     * onCreateViewHolder builds for this position.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
