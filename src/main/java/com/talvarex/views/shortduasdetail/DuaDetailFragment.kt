/*
 * Shows one dua at a time from the list in a DuasRootDto, with previous and next buttons, favorite
 * and remembered toggles, and a button that opens its notes. Every handler first changes the index
 * field and then calls populateViews and both visibility methods, so the views follow it. Flag and
 * note changes are saved through the view model and are also written onto the in-memory dto, so
 * stepping back to a dua shows the new state without reloading.
 */
package com.talvarex.views.shortduasdetail

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.R
import com.talvarex.databinding.FragmentDuaDetailBinding
import com.talvarex.models.duas.DuasRootDto
import com.talvarex.views.architecture.BaseToolbarFragment

class DuaDetailFragment : BaseToolbarFragment<DuaDetailViewModel, FragmentDuaDetailBinding>() {

    override fun getLayoutId(): Int
        = R.layout.fragment_dua_detail

    /**
     * The view model is scoped to the activity, so this instance and its notes LiveData outlive
     * this fragment's view while another screen is open.
     */
    override fun getViewModel() = activity!!.run {
        ViewModelProviders.of(this)[DuaDetailViewModel::class.java]
    }

    override fun getTitle(): String
        = "Daily Duas"

    override fun receiveArguments() {
    }

    /**
     * A value of -1 marks that no position has been taken from the arguments yet.
     */
    private var index = -1

    override fun initUI(viewModel: DuaDetailViewModel, binding: FragmentDuaDetailBinding) {
        hideKeyboard(binding.root)
        val args: DuaDetailFragmentArgs = DuaDetailFragmentArgs.fromBundle(
            arguments
        )
        val duaRootDto: DuasRootDto = args.duaRootDto
        // Read by every listener below, so each click and toggle acts on the dua currently shown,
        // not the one first passed in. It is the fragment's, so a view rebuilt on return from the
        // notes keeps the dua shown before.
        if (index < 0) index = args.index
        populateViews(duaRootDto, index)
        setBackButtonVisibility(index)
        setForwardButtonVisibility(index, duaRootDto)
        view!!.findViewById<AppCompatButton>(R.id.btnNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // There is no bounds check here. On the last dua the button is INVISIBLE and gets
                // no clicks, so a click can't step past the end.
                index++
                populateViews(duaRootDto, index)
                setBackButtonVisibility(index)
                setForwardButtonVisibility(index, duaRootDto)
            }
        })

        view!!.findViewById<AppCompatButton>(R.id.btnPrevious).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                index--
                populateViews(duaRootDto, index)
                setBackButtonVisibility(index)
                setForwardButtonVisibility(index, duaRootDto)
            }
        })

        // Setting isChecked in populateViews also fires this listener whenever the state changes.
        // Since index already points at the new dua by then, it saves back the value just read
        // from that dua.
        view!!.findViewById<ToggleButton>(R.id.tbFavorite).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                viewModel.updateFavoriteDua(isChecked,duaRootDto, index)
                duaRootDto.dua!!.get(index)!!.isFav = isChecked
            }
        })

        view!!.findViewById<ToggleButton>(R.id.tbRemembered).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                viewModel.updateRememberDua(isChecked,duaRootDto, index)
                duaRootDto.dua!!.get(index)!!.isRemembered = isChecked
            }
        })

        view!!.findViewById<AppCompatButton>(R.id.btnNotes).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val action = DuaDetailFragmentDirections.actionDuaDetailFragmentToDuaNotesFragment(index, duaRootDto)
                findNavController().navigate(action)
            }
        })

        // The observer is tied to the view lifecycle, so it is re-added each time the view is
        // rebuilt. LiveData then hands it the latest value, which is why that value is cleared
        // below.
        viewModel.notes.observe(viewLifecycleOwner, Observer<DuaDetailViewModel.NotesModel> {
            it?.let {
                // An empty note string means delete, and deleteNote posts exactly that.
                if (it.notes.isEmpty())
                {
                    viewModel.deleteNoteFromDB(duaRootDto, it.position)
                    duaRootDto.dua?.get(it.position)!!.isNoteAdded = false
                }else{
                    viewModel.updateNotes(duaRootDto,it.position, it.notes)
                    duaRootDto.dua?.get(it.position)!!.isNoteAdded = true
                }
                duaRootDto.dua?.get(it.position)!!.note = it.notes
                // This jumps to the dua the note belongs to, which may not be the one shown
                // before.
                index = it.position
                populateViews(duaRootDto, index)
                setBackButtonVisibility(index)
                setForwardButtonVisibility(index, duaRootDto)
                // Resetting to null stops the same note from being saved again on a rebuilt view.
                // The null still reaches this observer, but it?.let skips it.
                viewModel.clearNotesLiveData()
            }
        })
    }

    private fun populateViews(duaRootDto: DuasRootDto, index: Int) {
        val tbFavorite = view!!.findViewById<ToggleButton>(R.id.tbFavorite)
        // A null list or flag throws on the !!, and an index outside the list fails in get().
        tbFavorite.isChecked = duaRootDto.dua?.get(index)?.isFav!!

        val tbRemembered = view!!.findViewById<ToggleButton>(R.id.tbRemembered)
        tbRemembered.isChecked = duaRootDto.dua?.get(index)?.isRemembered!!

        if (duaRootDto.dua?.get(index)?.isNoteAdded!!)
            view!!.findViewById<AppCompatButton>(R.id.btnNotes).setBackgroundResource(R.drawable.ic_icons_notes_filled)
        else
            view!!.findViewById<AppCompatButton>(R.id.btnNotes).setBackgroundResource(R.drawable.ic_icons_notes)


        view!!.findViewById<TextView>(R.id.tvDuaTitle).text = duaRootDto.dua!!.get(index)!!.title

        val recyclerview = view!!.findViewById<RecyclerView>(R.id.rvDuaDetail)
        // A new adapter is made for each dua, so the sub-entry list is replaced rather than
        // updated.
        recyclerview.adapter = DuaDetailAdapter(duaRootDto.dua?.get(index)?.subdua)
    }

    private fun setForwardButtonVisibility(index: Int, duaRootDto: DuasRootDto) {
        // For example, with 3 duas the last index is 2, so next is hidden at 2 and shown at 0 or
        // 1. INVISIBLE keeps the button's space in the layout.
        if (index != duaRootDto.dua?.size!!.minus(1))
        {
            val btnForward = view!!.findViewById<AppCompatButton>(R.id.btnNext)
            btnForward.visibility = View.VISIBLE
        }
        else
        {
            val btnForward = view!!.findViewById<AppCompatButton>(R.id.btnNext)
            btnForward.visibility = View.INVISIBLE
        }
    }

    private fun setBackButtonVisibility(index: Int) {
        // Only the first dua hides the back button.
        if (index == 0)
        {
            val btnBack = view!!.findViewById<AppCompatButton>(R.id.btnPrevious)
            btnBack.visibility = View.INVISIBLE
        }
        else
        {
            val btnBack = view!!.findViewById<AppCompatButton>(R.id.btnPrevious)
            btnBack.visibility = View.VISIBLE
        }
    }

}
