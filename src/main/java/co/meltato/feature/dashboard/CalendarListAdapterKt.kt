package co.meltato.feature.dashboard
