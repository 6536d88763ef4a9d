/*
 * Holds one of several unrelated data layouts in the untyped fields store, count and aux, with
 * kind as a tag for the layout. Each constructor sets up one layout, and only the methods that
 * match it should be called afterward, because most methods cast the fields to the types they
 * expect. The layouts are: an interval index over SegmentNode runs, a key-to-index map built from
 * that index, a flat key/value array that becomes a RegularImmutableMap, packed LongArray bounds
 * records, a listener list for load events, a descriptor path stack, a keyed SparseArray lookup
 * and a timestamp searcher over a scratch buffer.
 */
package app.background

import android.os.Handler
import android.util.SparseArray
import checks.Preconditions
import collect.CollectionBuilder
import collect.ErrorHolder
import collect.ImmutableMap
import collect.MapHashing
import collect.RegularImmutableMap
import collection.ObjectIntMap
import collection.ObjectIntMaps
import extractor.ExtractorSource
import extractor.SeekPoint
import extractor.TimestampSearcher
import format.TrackFormat
import futures.ResultCallback
import guard.Assertions
import http.HttpProtocol
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import json.PathMarker
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.descriptors.SerialDescriptor
import media.ListenerAction
import media.ParsableBuffer
import media.ReasonTag
import media.TimeAdjuster
import paging.PageItem
import playback.PendingRequest
import playback.ResultTask
import playback.ViewModelHost
import serial.SerialKinds
import app.tracking.AppIcons
import source.DispatchEvent
import source.ListenerEntry
import source.LoadData
import source.LoadErrorEvent
import source.LoadProgress
import source.PeriodId
import split.CharFilter
import split.SplitIterator
import strategy.SplitStrategy
import app.dispatch2.TaskDispatcher
import tasks.TaskHost
import transport.LongParser
import vector.SparseIndex
import views.ViewState

/** Shared holder whose fields are interpreted according to [kind]. */
open class VariantHolder : TimestampSearcher, ResultCallback {
	/**
	 * Tag for the layout in use; toString branches on it, with 7 printing the path and 13 a status
	 * line.
	 */
	@JvmField val kind: Int
	/**
	 * Main payload; its type depends on the layout, e.g. SparseIndex, ObjectIntMap, Array,
	 * LongArray, SparseArray or ItemBuffer.
	 */
	@JvmField var store: Any? = null
	/**
	 * Its meaning varies by layout: a running interval total, the first covered index, an entry
	 * count, a cached SparseArray position, a status code, or the value passed to readPcr.
	 */
	@JvmField var count: Int = 0
	/**
	 * Secondary payload: a cached SegmentNode, a Mutex, a listener list, a SplitStrategy, a
	 * parallel IntArray or LongArray, an ErrorHolder or a ParsableBuffer.
	 */
	@JvmField var aux: Any? = null

	/**
	 * Sets only the kind; store, count and aux keep their defaults until other code fills them.
	 */
	constructor(kind: Int, unused: Char) {
		this.kind = kind
	}

	/**
	 * With kind 13, toString prints these fields as a status line; e.g. HTTP_1_1, code 404 and
	 * message "Not Found" give "HTTP/1.1 404 Not Found".
	 */
	constructor(code: Int, kind: Int, protocol: Any?, message: String?) {
		this.kind = kind
		store = protocol
		count = code
		aux = message
	}

	/**
	 * Kind 10 timestamp searcher: count is handed to readPcr for each packet, store adjusts raw
	 * values, and aux is the scratch buffer that searchForTimestamp refills and onSeekFinished
	 * clears.
	 */
	constructor(segDurUs: Int, sections: TimeAdjuster) {
		kind = 10
		count = segDurUs
		store = sections
		aux = ParsableBuffer()
	}

	/**
	 * Kind 4 lookup: valueFor walks store, and a count of -1 means no position is cached yet.
	 */
	constructor(type: TaskHost) {
		kind = 4
		store = SparseArray<Any>()
		aux = type
		count = -1
	}

	/**
	 * Kind 2 sets up the paged-item buffer guarded by a Mutex, with count -1 before any restore.
	 * Every other kind starts an interval index over a 16-slot SparseIndex that addInterval grows.
	 */
	constructor(kind: Int, unused: Byte) {
		this.kind = kind
		when (kind) {
			2 -> {
				store = ItemBuffer()
				aux = Mutex()
				count = -1
			}
			else -> store = SparseIndex(arrayOfNulls<SegmentNode>(16))
		}
	}

	/** Builds the keys for the intervals that overlap [nearestRange]. */
	constructor(nearestRange: IntRange, search: RangeSearch) {
		kind = 1
		val intervals = search.getIntervals()
		val first = nearestRange.first
		if (first < 0) {
			Preconditions.throwRequirementFailed("negative nearestRange.first")
		}
		// Clamps the end to the last index the interval holder covers, whose count is the running
		// total from addInterval; e.g. range 5..20 over 12 items gives last 11.
		val last = Math.min(nearestRange.last, intervals.count - 1)
		// A window that starts past the covered items yields an empty map and an empty key array.
		if (last < first) {
			store = ObjectIntMaps.EMPTY
			aux = arrayOfNulls<Any>(0)
			count = 0
		} else {
			val size = last - first + 1
			aux = arrayOfNulls<Any>(size)
			// count keeps the window start, so each key lands in aux at slot index - count.
			count = first
			val keyIndex = ObjectIntMap(size)
			val vector = intervals.store as SparseIndex
			if (first < 0 || first >= intervals.count) {
				Preconditions.throwIndexOutOfBounds("Index $first, size ${intervals.count}")
			}
			if (last < 0 || last >= intervals.count) {
				Preconditions.throwIndexOutOfBounds("Index $last, size ${intervals.count}")
			}
			if (last < first) {
				Preconditions.throwIllegalArgument("toIndex ($last) should be not smaller than fromIndex ($first)")
			}
			// Starts at the node that contains first, then walks the following nodes until one
			// begins past last.
			var index = RangeSearch.binarySearch(first, vector)
			var start = (vector.content[index] as SegmentNode).startIndex
			while (start <= last) {
				val node = vector.content[index] as SegmentNode
				val key = node.value.key
				val nodeStart = node.startIndex
				// Clips the node span startIndex..startIndex+size-1 to the window; e.g. a node at
				// 8 of size 6 in window 10..11 gives 10..11.
				var current = Math.max(first, nodeStart)
				val end = Math.min(last, node.size + nodeStart - 1)
				if (current <= end) {
					while (true) {
						// Applies the interval's key function to the node-relative offset, and
						// falls back to an IndexKey of the absolute index.
						val item = key?.invoke(current - nodeStart) ?: IndexKey(current)
						keyIndex.set(item, current)
						(aux as Array<Any?>)[current - count] = item
						if (current == end) {
							break
						}
						current++
					}
				}
				// Advances by the node size, relying on the nodes being contiguous so the next one
				// begins there.
				start += node.size
				index++
			}
			store = keyIndex
		}
	}

	constructor(strategy: SplitStrategy) {
		kind = 9
		aux = strategy
		store = CharFilter.DEFAULT
		count = Int.MAX_VALUE
	}

	constructor(downstream: CopyOnWriteArrayList<ListenerEntry>, downstreamIndex: Int, sourceEntity: PeriodId?) {
		kind = 3
		aux = downstream
		count = downstreamIndex
		store = sourceEntity
	}

	constructor(bdList: ViewState) {
		kind = 6
		store = bdList
	}

	constructor(capacity: Int) {
		kind = 11
		store = arrayOfNulls<Any>(capacity * 2)
		count = 0
	}

	constructor(outer: ViewModelHost, source: PendingRequest, index: Int) {
		kind = 14
		aux = outer
		store = source
		count = index
	}

	/**
	 * Here count and store are parameters that shadow the fields; this.count is the running total.
	 * Each node starts at the current total, so the nodes tile 0 until total in order. E.g. adding
	 * 3 then 5 gives nodes at 0 and 3 and a total of 8. A size of zero adds nothing.
	 */
	fun addInterval(count: Int, store: ChannelEntity) {
		if (count < 0) {
			Preconditions.throwIllegalArgument("size should be >=0")
		}
		if (count == 0) {
			return
		}
		val node = SegmentNode(this.count, count, store)
		this.count += count
		(this.store as SparseIndex).add(node)
	}

	override fun onFailure(cause: Throwable) {}

	/**
	 * Hands a ResultTask carrying the saved index, the event list and the request to
	 * ReasonTag.postOrRun, together with the helper's handler.
	 */
	override fun onSuccess(chunk: Any?) {
		val events = chunk as List<*>
		val helper = (aux as ViewModelHost).helper
		val cb: Handler = helper.handler
		val data = store as PendingRequest
		val count = this.count
		val task = ResultTask(count, 1, this, events, data)
		ReasonTag.postOrRun(cb, TaskDispatcher(helper, data, task))
	}

	/**
	 * index must lie in 0 until the total count. The node cached in aux from the last call is
	 * checked first, so repeated nearby lookups skip the binary search. On a miss, store is
	 * searched and the cache is refreshed.
	 */
	fun getInterval(index: Int): SegmentNode {
		if (index < 0 || index >= count) {
			Preconditions.throwIndexOutOfBounds("Index $index, size $count")
		}
		val knowSegment = aux as SegmentNode?
		if (knowSegment != null) {
			val start = knowSegment.startIndex
			if (index < knowSegment.size + start && start <= index) {
				return knowSegment
			}
		}
		val look = store as SparseIndex
		val noteSegment = look.content[RangeSearch.binarySearch(index, look)] as SegmentNode
		aux = noteSegment
		return noteSegment
	}

	/**
	 * Under the mutex, numbers the buffered items so the last one gets index count; e.g. count 9
	 * with 3 items gives 7, 8 and 9.
	 */
	suspend fun readIndexed(): List<IndexedValue<PageItem>> {
		val mutex = aux as Mutex
		return mutex.withLock {
			val items = (store as ItemBuffer).getItems()
			val offset = count - items.size + 1
			items.mapIndexed { index, item -> IndexedValue(index + offset, item as PageItem) }
		}
	}

	/**
	 * Appends a record of three longs: left/top, then right/bottom, then a flag word. The flag
	 * word holds the cache bit 63, the error bit 62, bit 61 set, a 9-bit field at bit 52, the
	 * 26-bit parent id at bit 26 and the 26-bit id in the low bits.
	 */
	fun addEntry(id: Int, left: Int, top: Int, right: Int, bottom: Int, parentId: Int, hasError: Boolean, isCache: Boolean) {
		var timeSignposts = store as LongArray
		val size = count
		val newCount = size + 3
		count = newCount
		val length = timeSignposts.size
		// Grows store and the parallel LongArray in aux together, to the larger of double the
		// length or the needed count, so both stay the same size.
		if (length <= newCount) {
			val max = Math.max(length * 2, newCount)
			store = Arrays.copyOf(timeSignposts, max)
			aux = Arrays.copyOf(aux as LongArray, max)
		}

		timeSignposts = store as LongArray
		// top is masked so that a negative value cannot overwrite left in the high word.
		timeSignposts[size] = (left.toLong() shl 32) or (top.toLong() and 0xffffffffL)
		timeSignposts[size + 1] = (right.toLong() shl 32) or (bottom.toLong() and 0xffffffffL)
		val flagSection = ((if (isCache) 1L else 0L) shl 63) or ((if (hasError) 1L else 0L) shl 62) or
			(1L shl 61) or (Math.min(0, 511).toLong() shl 52)
		val parentBits = parentId and 0x3ffffff
		timeSignposts[size + 2] = flagSection or (parentBits.toLong() shl 26) or (id and 0x3ffffff).toLong()

		// Scans earlier records backwards for the nearest one whose id bits equal the parent bits.
		// The distance in longs, capped at 511, goes into bits 52-60, which the mask clears first;
		// e.g. a parent at 0 and this record at 6 store 6.
		if (parentId >= 0) {
			var i = size - 3
			while (i >= 0) {
				val slot = i + 2
				val oldSection = timeSignposts[slot]
				if ((oldSection.toInt() and 0x3ffffff) == parentBits) {
					// Store on the parent's entry how far ahead this entry lies.
					timeSignposts[slot] = (oldSection and 0xe00fffffffffffffuL.toLong()) or (Math.min(size - i, 511).toLong() shl 52)
					return
				}
				i -= 3
			}
		}
	}

	/**
	 * Doubles the path stack to twice count: store keeps its entries, and aux is copied into a new
	 * IntArray whose added slots are -1.
	 */
	fun expand() {
		val resultLength = count * 2
		val result = Arrays.copyOf(store as Array<Any?>, resultLength)
		store = result
		val newRingBuffers = IntArray(resultLength)
		for (i in 0 until resultLength) {
			newRingBuffers[i] = -1
		}
		(aux as IntArray).copyInto(newRingBuffers)
		aux = newRingBuffers
	}

	/**
	 * Throws any error already recorded, then builds by entry count. Zero entries give the shared
	 * empty map, and one entry gives a map with no hash table once the pair is null-checked.
	 * Larger counts get a hash table sized by MapHashing.tableSize.
	 */
	fun buildOrThrow(): ImmutableMap {
		val mapCheckError = aux as ErrorHolder?
		if (mapCheckError != null) {
			throw mapCheckError.toException()
		}
		var rService = count
		var resultKeysAndValues = store as Array<Any?>
		val returnImmutableMap: RegularImmutableMap
		if (rService == 0) {
			returnImmutableMap = RegularImmutableMap.EMPTY
		} else if (rService == 1) {
			Objects.requireNonNull(resultKeysAndValues[0])
			Objects.requireNonNull(resultKeysAndValues[1])
			returnImmutableMap = RegularImmutableMap(1, null, resultKeysAndValues)
		} else {
			Assertions.checkIndex(rService - 1, resultKeysAndValues.size shr 1)
			var resultTable = RegularImmutableMap.createHashTable(resultKeysAndValues, rService, MapHashing.tableSize(rService), 0)
			// An Array result carries the table in slot 0, a reduced entry count in slot 1 and an
			// error in slot 2; the key/value array is trimmed to that count.
			if (resultTable is Array<*>) {
				val newStorage = resultTable
				aux = newStorage[2] as ErrorHolder?
				resultTable = newStorage[0]
				rService = newStorage[1] as Int
				resultKeysAndValues = Arrays.copyOf(resultKeysAndValues, rService * 2)
			}
			returnImmutableMap = RegularImmutableMap(rService, resultTable, resultKeysAndValues)
		}
		// Rethrows an error that building the hash table stored in aux.
		val error = aux as ErrorHolder?
		if (error != null) {
			throw error.toException()
		}
		return returnImmutableMap
	}

	/**
	 * Entry n occupies slots 2n and 2n+1, so the third put writes slots 4 and 5. The array grows
	 * through expandedCapacity when (count+1)*2 exceeds its length. The holder is returned so
	 * calls can chain.
	 */
	fun put(key: Any?, value: Any?): VariantHolder {
		val requiredCapacity = (count + 1) * 2
		val entries = store as Array<Any?>
		if (requiredCapacity > entries.size) {
			store = Arrays.copyOf(entries, CollectionBuilder.expandedCapacity(entries.size, requiredCapacity))
		}
		if (key == null) {
			throw NullPointerException("null key in entry: null=$value")
		}
		if (value == null) {
			throw NullPointerException("null value in entry: $key=null")
		}
		val current = store as Array<Any?>
		val size = count
		val index = size * 2
		current[index] = key
		current[index + 1] = value
		count = size + 1

		return this
	}

	/**
	 * Posts the same callback to each listener on that listener's own handler; the copy-on-write
	 * list tolerates listeners changing during the loop.
	 */
	fun dispatch(callback: ListenerAction) {
		for (entry in aux as CopyOnWriteArrayList<ListenerEntry>) {
			val listener = entry.listener
			ReasonTag.postOrRun(entry.handler, TaskDispatcher(5, callback, listener))
		}
	}

	/**
	 * Returns the absolute index that the range constructor stored for the key, or -1 when the key
	 * is absent.
	 */
	fun indexOf(obj: Any?): Int {
		val map = store as ObjectIntMap
		val index = map.findKeyIndex(obj)
		if (index >= 0) {
			return map.values[index]
		}
		return -1
	}

	/**
	 * Moves the cached position in count from its last value until it sits on the greatest key not
	 * above trackSSRC, so close successive lookups take few steps. A key below the first still
	 * gives entry 0; e.g. keys 0, 100 and 200 with 150 give the value at 100. The map must not be
	 * empty.
	 */
	fun valueFor(trackSSRC: Int): Any? {
		val map = store as SparseArray<*>
		if (count == -1) {
			count = 0
		}
		while (count > 0 && trackSSRC < map.keyAt(count)) {
			count--
		}
		while (count < map.size() - 1 && trackSSRC >= map.keyAt(count + 1)) {
			count++
		}
		return map.valueAt(count)
	}

	/**
	 * Under the mutex, records the entry's index as count and appends its value, so readIndexed
	 * numbers the items back from that index.
	 */
	suspend fun restore(entry: IndexedValue<*>) {
		val mutex = aux as Mutex
		mutex.withLock {
			count = entry.index
			(store as ItemBuffer).add(entry.value as PageItem)
		}
	}

	/**
	 * Scans the addEntry records in steps of three for the first whose low 26 bits match the id.
	 * It unpacks the two coordinate longs and calls block with left, top, right and bottom. When
	 * nothing matches, block is never called.
	 */
	fun withBounds(id: Int, block: (Int, Int, Int, Int) -> Unit) {
		val folderNodeKey = id and 0x3ffffff
		val allNodeIdentifiers = store as LongArray
		val primaryIndex = count
		var checkIndex = 0
		while (checkIndex < allNodeIdentifiers.size - 2 && checkIndex < primaryIndex) {
			if ((allNodeIdentifiers[checkIndex + 2].toInt() and 0x3ffffff) == folderNodeKey) {
				val firstValue = allNodeIdentifiers[checkIndex]
				val secondValue = allNodeIdentifiers[checkIndex + 1]
				block((firstValue shr 32).toInt(), firstValue.toInt(), (secondValue shr 32).toInt(), secondValue.toInt())
				return
			}
			checkIndex += 3
		}
	}

	/**
	 * Walks the stack up to depth count and adds one piece per level. A level whose c() is LIST
	 * adds [i] unless i is -1, and other descriptors add "." plus e(index) for a non-negative
	 * index. Plain keys add ['key'], and tombstones add nothing; e.g. a LIST at index 2 gives
	 * $[2].
	 */
	fun getPath(): String {
		val str = StringBuilder("\$")
		val depth = count + 1
		for (i in 0 until depth) {
			val e = (store as Array<Any?>)[i]
			if (e is SerialDescriptor) {
				val descriptor = e
				if (descriptor.c() == SerialKinds.LIST) {
					if ((aux as IntArray)[i] != -1) {
						str.append("[")
						str.append((aux as IntArray)[i])
						str.append("]")
					}
				} else {
					val index = (aux as IntArray)[i]
					if (index >= 0) {
						str.append(".")
						str.append(descriptor.e(index))
					}
				}
			} else if (e !== PathMarker.TOMBSTONE) {
				str.append("['")
				str.append(e)
				str.append("']")
			}
		}
		return str.toString()
	}

	/**
	 * Drains a SplitIterator, built from the strategy and this holder, into a read-only list.
	 */
	fun splitToList(sequence: CharSequence): List<String> {
		val strategy = aux as SplitStrategy
		val iterator = SplitIterator(strategy, this, sequence)
		val list = ArrayList<String>()
		while (iterator.hasNext()) {
			list.add(iterator.next() as String)
		}
		return Collections.unmodifiableList(list)
	}

	override fun toString(): String {
		when (kind) {
			7 -> return getPath()
			13 -> {
				val builder = StringBuilder()
				// Any protocol other than HTTP_1_0, including null, prints HTTP/1.1.
				if (store as HttpProtocol? == HttpProtocol.HTTP_1_0) {
					builder.append("HTTP/1.0")
				} else {
					builder.append("HTTP/1.1")
				}
				return builder.append(' ').append(count).append(' ').append(aux as String?).toString()
			}
			else -> return super.toString()
		}
	}

	/**
	 * Each load method converts both times with usToMs and sends the matching event to every
	 * listener; completed and canceled differ only in the final 0 or 1.
	 */
	fun loadError(loadInfo: AppIcons, dataType: Int, streamType: Int, s: TrackFormat?, trackType: Int, trackFormat: Any?, positionTimeUs: Long, endTimeUs: Long, trackSelectionFlags: IOException, forceLoad: Boolean) {
		val loadData = LoadData(dataType, streamType, s, trackType, trackFormat, ReasonTag.usToMs(positionTimeUs), ReasonTag.usToMs(endTimeUs))
		dispatch(LoadErrorEvent(this, loadInfo, loadData, trackSelectionFlags, forceLoad))
	}

	fun loadStarted(loadInfo: AppIcons, dataType: Int, streamType: Int, s: TrackFormat?, trackType: Int, trackFormat: Any?, positionTimeUs: Long, endTimeUs: Long, forceLoad: Int) {
		val loadData = LoadData(dataType, streamType, s, trackType, trackFormat, ReasonTag.usToMs(positionTimeUs), ReasonTag.usToMs(endTimeUs))
		dispatch(LoadProgress(this, loadInfo, loadData, forceLoad))
	}

	fun loadCompleted(loadInfo: AppIcons, dataType: Int, streamType: Int, s: TrackFormat?, trackType: Int, trackFormat: Any?, positionTimeUs: Long, endTimeUs: Long) {
		val loadData = LoadData(dataType, streamType, s, trackType, trackFormat, ReasonTag.usToMs(positionTimeUs), ReasonTag.usToMs(endTimeUs))
		dispatch(DispatchEvent(this, loadInfo, loadData, 0))
	}

	fun loadCanceled(loadInfo: AppIcons, dataType: Int, streamType: Int, s: TrackFormat?, trackType: Int, trackFormat: Any?, positionTimeUs: Long, endTimeUs: Long) {
		val loadData = LoadData(dataType, streamType, s, trackType, trackFormat, ReasonTag.usToMs(positionTimeUs), ReasonTag.usToMs(endTimeUs))
		dispatch(DispatchEvent(this, loadInfo, loadData, 1))
	}

	/**
	 * Points the scratch buffer at the shared empty array after a seek, so no bytes from before
	 * the seek stay in it.
	 */
	override fun onSeekFinished() {
		val buffer = aux as ParsableBuffer
		val empty = ReasonTag.EMPTY_BYTES
		buffer.setData(empty.size, empty)
	}

	/**
	 * Peeks at most 112800 bytes from the current position and scans them in 188-byte steps. The
	 * last timed packet before the target is tracked as a candidate.
	 */
	override fun searchForTimestamp(element: ExtractorSource, timeUs: Long): SeekPoint {
		val position = element.getPosition()
		val limit = Math.min(112800L, element.getLength() - position).toInt()
		val buffer = aux as ParsableBuffer
		buffer.reset(limit)
		element.peekFully(buffer.data, 0, limit)
		val completionOffset = buffer.limit
		var representationTimeUs = -1L
		var positionOfLastPacket = -1L
		var nextRepresentationTimeUs = -9223372036854775807L

		// Resyncs packets that do not start exactly at the buffer position with the scan below.
		while (buffer.bytesLeft() >= 188) {
			val data = buffer.data
			// Find the next sync byte.
			var packetStart = buffer.position
			while (packetStart < completionOffset && data[packetStart] != 71.toByte()) {
				packetStart++
			}
			val endOfPacket = packetStart + 188
			if (endOfPacket > completionOffset) {
				break
			}
			// Packets for which readPcr returns the sentinel -9223372036854775807 are stepped over
			// without changing the candidates.
			val pcr = LongParser.readPcr(buffer, packetStart, count)
			if (pcr != -9223372036854775807L) {
				val endPacketRepresentationTimeUs = (store as TimeAdjuster).adjust(pcr)
				// When the target lies before this packet, the result depends on earlier timed
				// packets. With none, this packet's time is reported with type -1; otherwise the
				// result points at the previous timed packet.
				if (endPacketRepresentationTimeUs > timeUs) {
					if (nextRepresentationTimeUs == -9223372036854775807L) {
						return SeekPoint(-1, endPacketRepresentationTimeUs, position)
					}
					return SeekPoint(0, -9223372036854775807L, position + positionOfLastPacket)
				}
				// Within 100000 of the target, this packet's start is the seek point; e.g. target
				// 1050000 and packet time 1000000 return its start.
				if (100000L + endPacketRepresentationTimeUs > timeUs) {
					return SeekPoint(0, -9223372036854775807L, position + packetStart)
				}
				nextRepresentationTimeUs = endPacketRepresentationTimeUs
				positionOfLastPacket = packetStart.toLong()
			}
			buffer.setPosition(endOfPacket)
			// representationTimeUs holds the byte offset reached, which becomes the position in
			// the -2 result.
			representationTimeUs = endOfPacket.toLong()
		}

		// Every timed packet was too early, so the last time seen is reported with type -2; with
		// no timed packet at all, NONE is returned.
		if (nextRepresentationTimeUs != -9223372036854775807L) {
			return SeekPoint(-2, nextRepresentationTimeUs, position + representationTimeUs)
		}
		return SeekPoint.NONE
	}
}
