/*
 * Keeps a RecordPlayerController that must be assigned before it is first read.
 */
package app.apicall

import androidx.lifecycle.ViewModel
import app.player.RecordPlayerController

class PlayerViewModel : ViewModel() {
    lateinit var recordPlayerController: RecordPlayerController

}
