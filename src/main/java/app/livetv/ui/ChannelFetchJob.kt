package app.livetv.ui

import app.playlist.ChannelEntity
import app.playlist.ChannelWithNow
import app.playlist.EpgProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

suspend fun fetchChannelsFlow(vm: PlaybackViewModel, collector: FlowCollector<ChannelEntity?>, channelId: Long) {
    // observes the channel with the given id
    val dao = vm.container.database.channelDao
    // emitAll suspends for as long as the query flow keeps emitting; the caller's transformLatest
    // cancels it when the id changes.
    collector.emitAll(dao.observe(channelId))
}

suspend fun fetchEpgFlow(vm: PlaybackViewModel, collector: FlowCollector<List<EpgProgram>>, pair: Pair<ChannelEntity, Long>) {
    // programs of the channel from three hours before to eight hours after the given time
    val (channel, time) = pair
    val epgDao = vm.container.database.epgProgramDao
    // Without a tvgId no range query is made and a single empty list is emitted.
    val flow: Flow<List<EpgProgram>> = if (channel.tvgId.isNullOrBlank()) {
        flowOf(emptyList())
    } else {
        // 10800000 ms is 3 h and 28800000 ms is 8 h.
        epgDao.programsInRange(channel.playlistId, time - 10800000L, time + 28800000L, channel.tvgId)
    }
    collector.emitAll(flow)
}

suspend fun fetchTvGuideFlow(vm: PlaybackViewModel, collector: FlowCollector<List<ChannelWithNow>>, pair: Pair<Long, Long>) {
    // collects TV guide data
    val (playlistId, time) = pair
    collector.emitAll(TvGuideFlows.tvGuide(vm.container.database.channelDao, playlistId, vm.category, null, time))
}
