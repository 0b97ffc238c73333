<%@ include file="/gresource/platform/common/head.jsp" %>
<div id="l"></div><button onclick="save()">保存</button> <a href="../sysRole/list">返回</a> <span id="m"></span>
<script>
fetch('../resources/getSysRolResTreeChecked?systemId=${systemId}&roleId=${roleId}').then(function(r){return r.json()}).then(function(l){
	function li(p){var s=l.filter(function(o){return o.parentId==p.resId}).map(li).join('');return '<li>'+(p.resId?'<label><input type="checkbox" value="'+p.resId+'"'+(p.checked?' checked':'')+'>'+p.resName+'</label>':p.resName)+(s&&'<ul>'+s+'</ul>')+'</li>'}
	document.getElementById('l').innerHTML='<ul>'+li(l[l.length-1])+'</ul>'});
function save(){fetch('upd',{method:'POST',credentials:'same-origin',body:new URLSearchParams({roleId:'${roleId}',systemId:'${systemId}',resIds:[].map.call(document.querySelectorAll('#l input:checked'),function(i){return i.value})})}).then(function(r){return r.text()}).then(function(t){m.textContent=t=='success'?'保存成功':'保存失败'})}
</script>
</body></html>
